/*
 * Stand-in for the GL image renderer of the animated keyboard backgrounds (not part of this
 * build): it keeps the image and the transform it is given, and draws nothing.
 */
package com.byteflow.av.render;

import android.content.Context;

public final class FBORenderer {
    public final float[] transformMatrix = new float[16];
    public int image;

    public FBORenderer(Context context) {
    }

    public void setImage(int drawableRes) {
        image = drawableRes;
    }
}
