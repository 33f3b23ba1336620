/*
 * Builds one GL program when it is constructed: each raw resource is read as UTF-8 text, compiled
 * as a shader of its type and attached, and then the two are linked. Calling use() makes the
 * program current. Like any GLES20 call, this needs a thread with a current GL context.
 */
package shaders;

import android.content.Context;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A GL program built from a vertex and a fragment shader in raw resources.
 */
public class ShaderProgram {
    public final int program;

    public ShaderProgram(Context context, int vertexShaderRes, int fragmentShaderRes) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, read(context, vertexShaderRes)));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, read(context, fragmentShaderRes)));
        GLES20.glLinkProgram(program);
    }

    public void use() {
        GLES20.glUseProgram(program);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static String read(Context context, int res) {
        try (InputStream in = context.getResources().openRawResource(res)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at the end of the stream, and the loop stops on any count that is
            // not above zero.
            while ((n = in.read(buffer)) > 0) {
                text.write(buffer, 0, n);
            }
            return text.toString("UTF-8");
        } catch (IOException e) {
            // An unreadable resource becomes an unchecked exception that names the resource id and
            // wraps the IOException.
            throw new IllegalStateException("shader " + res, e);
        }
    }
}
