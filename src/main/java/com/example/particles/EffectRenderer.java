/*
 * Renders a particle scene on a GLSurfaceView: onSurfaceCreated builds the shader programs, one
 * coloured quad per background item, and one texture and ParticleSystem per emitter;
 * onSurfaceChanged sets the viewport and a combined projection-view matrix; onDrawFrame draws the
 * quads, then each emitter's particles with its texture. The emitter list and the texture array
 * are walked by the same index, so texture i belongs to emitter i. Time is seconds since the
 * renderer was built and drives both spawning and the shader's time uniform.
 */
package com.example.particles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.example.particles.programs.BackgroundCanvasShaderProgram;
import com.example.particles.programs.ParticleShaderProgram;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import effects.BackgroundItem;
import effects.ParticleSystem;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the scene of an EffectCreator: the background quads in their light's colour, then each
 * emitter's particles as textured points that fly off and fall. While toggled, no new particles
 * start.
 */
public final class EffectRenderer implements GLSurfaceView.Renderer {
    /**
     * Supplies the context, background items and emitters; the renderer writes the programs and
     * each emitter's particle system back into it.
     */
    public final EffectCreator creator;
    /**
     * When true, onDrawFrame starts no particles but still draws the ones already started, so they
     * finish their flight.
     */
    public boolean toggled;
    /**
     * Projection times view, rebuilt on each size change and uploaded as the particle matrix every
     * frame.
     */
    private final float[] matrix = new float[16];
    /**
     * Fixed at construction, so frame times count from renderer creation, not from surface
     * creation.
     */
    private final long startNanos = System.nanoTime();
    /**
     * One GL texture name per emitter, at the emitter's index.
     */
    private int[] textures;
    /**
     * Interleaved vertex data for the background quads, rebuilt whenever the surface is created.
     */
    private final ArrayList<FloatBuffer> quads = new ArrayList<>();

    public EffectRenderer(EffectCreator creator) {
        this.creator = creator;
    }

    /** Taps reach the renderer through this. */
    public final class TouchHandler {
        public final EffectRenderer owner = EffectRenderer.this;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Additive blending: each fragment is added to what is already drawn, so overlapping
        // particles and quads brighten instead of covering one another.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
        // Programs and textures belong to the surface's GL context, so they are made here and made
        // again whenever a new surface is created.
        creator.backgroundGroup.program = new BackgroundCanvasShaderProgram(creator.context);
        creator.particleGroup.program = new ParticleShaderProgram(creator.context);
        // One full-screen quad per background item, in its light's colour dimmed to a fifth.
        quads.clear();
        for (BackgroundItem item : creator.backgroundGroup.renderables) {
            float r = item.light.color.red() * 0.2f, g = item.light.color.green() * 0.2f, b = item.light.color.blue() * 0.2f;
            // 4 vertices × 6 floats (x, y, r, g, b, a) × 4 bytes = 96 bytes; direct and in native
            // order so GL can read it.
            FloatBuffer quad = ByteBuffer.allocateDirect(4 * 6 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            // Corners in triangle-strip order (bottom-left, bottom-right, top-left, top-right)
            // spanning clip space from -1 to 1, each with the same colour and alpha 1.
            quad.put(new float[]{-1, -1, r, g, b, 1, 1, -1, r, g, b, 1, -1, 1, r, g, b, 1, 1, 1, r, g, b, 1});
            quads.add(quad);
        }
        // The texture count is fixed here from the emitter list, and the draw loop fetches emitter
        // i for each texture, so the list must not shrink afterwards.
        textures = new int[creator.particleGroup.emitters.size()];
        GLES20.glGenTextures(textures.length, textures, 0);
        for (int i = 0; i < textures.length; i++) {
            EffectCreator.ParticleGroup.ParticleEmitter emitter = creator.particleGroup.emitters.get(i);
            // A fresh particle system per surface, so all particles restart when the surface is
            // recreated.
            emitter.particleSystem = new ParticleSystem(emitter.particleCount);
            Bitmap bitmap = BitmapFactory.decodeResource(creator.context.getResources(), emitter.textureResId);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // Uploads the bitmap as mip level 0; GL keeps its own copy, so the bitmap can be
            // recycled right after.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float[] projection = new float[16];
        float[] view = new float[16];
        // 45° vertical field of view, near plane 1, far plane 20; a 1080×1920 surface gives aspect
        // 0.5625.
        Matrix.perspectiveM(projection, 0, 45f, (float) width / height, 1f, 20f);
        // Eye at (0, 2, 6) looking at (0, 2, -3) with y up, so the camera looks straight along -z
        // at height 2.
        Matrix.setLookAtM(view, 0, 0f, 2f, 6f, 0f, 2f, -3f, 0f, 1f, 0f);
        // matrix = projection × view, so a point is moved into eye space first and then projected.
        Matrix.multiplyMM(matrix, 0, projection, 0, view, 0);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Seconds since construction; 2.5 s after the renderer was built this is 2.5.
        float time = (System.nanoTime() - startNanos) / 1e9f;
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        BackgroundCanvasShaderProgram background = creator.backgroundGroup.program;
        background.use();
        // Each quad's buffer is read twice with a 24-byte stride: the position is reset before
        // each pointer call, to float 0 for the two position floats and to float 2 for the four
        // colour floats.
        for (FloatBuffer quad : quads) {
            quad.position(0);
            GLES20.glVertexAttribPointer(background.positionLocation, 2, GLES20.GL_FLOAT, false, 24, quad);
            GLES20.glEnableVertexAttribArray(background.positionLocation);
            quad.position(2);
            GLES20.glVertexAttribPointer(background.colorLocation, 4, GLES20.GL_FLOAT, false, 24, quad);
            GLES20.glEnableVertexAttribArray(background.colorLocation);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
        ParticleShaderProgram particles = creator.particleGroup.program;
        particles.use();
        // Matrix and time are set once per frame and shared by all emitters.
        GLES20.glUniformMatrix4fv(particles.matrixLocation, 1, false, matrix, 0);
        GLES20.glUniform1f(particles.timeLocation, time);
        for (int i = 0; i < textures.length; i++) {
            EffectCreator.ParticleGroup.ParticleEmitter emitter = creator.particleGroup.emitters.get(i);
            ParticleSystem system = emitter.particleSystem;
            // One particle starts per lifetime share, reusing the oldest slot.
            if (!toggled && time - emitter.elapsedTime > emitter.texture.params.lifetime / emitter.particleCount) {
                emitter.texture.spawn(system, emitter.lastSpawnIndex, time);
                // Wraps so slot 19 of 20 is followed by slot 0, overwriting the particle started
                // longest ago.
                emitter.lastSpawnIndex = (emitter.lastSpawnIndex + 1) % emitter.particleCount;
                // Holds the last start time, not the frame time; after toggled turns false again
                // the gap is large, so a particle starts on the next frame.
                emitter.elapsedTime = time;
            }
            // Unit 0 is bound and the sampler pointed at it for every emitter, since each emitter
            // draws with its own texture.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(particles.textureUnitLocation, 0);
            // Offsets follow ParticleSystem's 13 floats per particle: position 0–2, colour 3–5,
            // direction 6–8, start time 9, gravity 10, alpha 11, size 12.
            system.bind(particles.positionLocation, 0, 3);
            system.bind(particles.colorLocation, 3, 3);
            system.bind(particles.directionVectorLocation, 6, 3);
            system.bind(particles.particleStartTimeLocation, 9, 1);
            system.bind(particles.gravityFactorLocation, 10, 1);
            system.bind(particles.alphaLocation, 11, 1);
            system.bind(particles.particleSizeLocation, 12, 1);
            // Draws all count slots, including ones not yet started, whose floats are still the
            // zeros the direct buffer was allocated with.
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, system.count);
        }
    }
}
