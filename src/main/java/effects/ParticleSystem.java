package effects;

import android.graphics.Color;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import geometry.Point;

/**
 * A fixed number of particles in one vertex array: position, colour, direction, start time,
 * gravity factor, alpha and size each.
 */
public final class ParticleSystem {
    public static final int COMPONENTS = 3 + 3 + 3 + 1 + 1 + 1 + 1;
    public final int count;
    public final FloatBuffer buffer;

    public ParticleSystem(int count) {
        this.count = count;
        buffer = ByteBuffer.allocateDirect(count * COMPONENTS * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public void set(int index, Point position, int color, Point direction, float startTime, float gravityFactor,
            float alpha, float size) {
        int o = index * COMPONENTS;
        float[] values = {position.x, position.y, position.z,
                Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f,
                direction.x, direction.y, direction.z, startTime, gravityFactor, alpha, size};
        buffer.position(o);
        buffer.put(values);
    }

    /** Hands one attribute of every particle to the shader: size floats from offset on. */
    public void bind(int location, int offset, int size) {
        if (location < 0) {
            return;
        }
        buffer.position(offset);
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, COMPONENTS * 4, buffer);
        GLES20.glEnableVertexAttribArray(location);
    }
}
