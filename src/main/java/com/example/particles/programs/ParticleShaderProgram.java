/*
 * Wraps the particle vertex and fragment shaders and caches the locations of three uniforms
 * (matrix, time, texture unit) and seven per-vertex attributes, so drawing code can bind data
 * without repeated name lookups.
 */
package com.example.particles.programs;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.opengl.GLES20;

import shaders.ShaderProgram;

public class ParticleShaderProgram extends ShaderProgram {
    public final int matrixLocation;
    public final int timeLocation;
    public final int textureUnitLocation;
    public final int positionLocation;
    public final int colorLocation;
    public final int directionVectorLocation;
    public final int particleStartTimeLocation;
    public final int gravityFactorLocation;
    public final int alphaLocation;
    public final int particleSizeLocation;

    public ParticleShaderProgram(Context context) {
        super(context, R.raw.particle_vertex_shader, R.raw.particle_fragment_shader);

        // These GLES20 calls need a current GL context on the calling thread, so the constructor
        // must run where one is current, such as a GLSurfaceView renderer callback.
        matrixLocation =
                GLES20.glGetUniformLocation(program, "u_Matrix");
        timeLocation =
                GLES20.glGetUniformLocation(program, "u_Time");
        textureUnitLocation =
                GLES20.glGetUniformLocation(program, "u_TextureUnit");

        // Attribute names must match the vertex shader source exactly. An attribute the compiler
        // drops as unused also yields -1.
        positionLocation =
                GLES20.glGetAttribLocation(program, "a_Position");
        colorLocation =
                GLES20.glGetAttribLocation(program, "a_Color");
        directionVectorLocation =
                GLES20.glGetAttribLocation(program, "a_DirectionVector");
        particleStartTimeLocation =
                GLES20.glGetAttribLocation(program, "a_ParticleStartTime");
        gravityFactorLocation =
                GLES20.glGetAttribLocation(program, "a_GravityFactor");
        alphaLocation =
                GLES20.glGetAttribLocation(program, "a_Alpha");
        particleSizeLocation =
                GLES20.glGetAttribLocation(program, "a_ParticleSize");
    }
}
