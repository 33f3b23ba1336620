/*
 * Wraps the image vertex and fragment shaders in a ShaderProgram and caches the locations of its
 * texture-unit uniform and its position, color and texture-coordinate attributes.
 */
package com.example.particles.programs;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.opengl.GLES20;

import shaders.ShaderProgram;

public class BackgroundCanvasShaderProgram extends ShaderProgram {
    public final int textureUnitLocation;
    public final int positionLocation;
    public final int colorLocation;
    public final int textureCoordinatesLocation;

    public BackgroundCanvasShaderProgram(Context context) {
        super(context, R.raw.image_vertex_shader, R.raw.image_fragment_shader);
        // The lookups use the inherited program handle, so they run after super. Each returns -1
        // if the name is not an active variable in the linked shaders.
        textureUnitLocation =
                GLES20.glGetUniformLocation(program, "u_TextureUnit");
        positionLocation =
                GLES20.glGetAttribLocation(program, "a_Position");
        colorLocation =
                GLES20.glGetAttribLocation(program, "a_Color");
        textureCoordinatesLocation =
                GLES20.glGetAttribLocation(program, "a_TextureCoordinates");
    }
}
