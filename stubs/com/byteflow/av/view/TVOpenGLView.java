/*
 * Stand-in for the GL view of the animated keyboard backgrounds (a shader renderer, not part of
 * this build): it starts no GL thread and shows the keyboard's background through.
 */
package com.byteflow.av.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.byteflow.av.render.FBORenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TVOpenGLView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public FBORenderer fboRenderer;
    public int fragmentShader;

    public TVOpenGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FBORenderer getFBORenderer() {
        return fboRenderer;
    }

    public void setFragmentShader(int rawRes) {
        fragmentShader = rawRes;
    }

    @Override
    public void setRenderer(Renderer renderer) {
    }

    @Override
    public void setRenderMode(int renderMode) {
    }

    @Override
    public void setEGLContextClientVersion(int version) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
