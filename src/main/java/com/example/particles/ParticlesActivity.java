/*
 * Sets up a full-screen OpenGL ES 2.0 view that plays a fixed particle scene. onCreate builds a
 * white light at the origin, three ParticleSource emitters, and an EffectCreator holding them,
 * then hands that to an EffectRenderer and keeps one of its TouchHandler instances. The view is
 * installed only when ES 2.0 is available, and glSupported records that choice so onPause and
 * onResume forward lifecycle calls only to a view that has a renderer. Touches flip a flag on the
 * handler's owner.
 */
package com.example.particles;

import support.ParticleParams;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import effects.BackgroundItem;
import effects.ParticleSource;
import geometry.Point;
import lights.LightSource;

public class ParticlesActivity extends Activity {

    public GLSurfaceView glSurfaceView;
    public boolean glSupported = false;
    public EffectRenderer.TouchHandler touchHandler = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        glSurfaceView = new GLSurfaceView(this);

        Point lightsPosition = new Point(0.0f, 0.0f, 0.0f);
        Color lightsColor = Color.valueOf(1f, 1f, 1f, 1f);
        LightSource lightsSource = new LightSource(lightsPosition, lightsColor);

        Point particlePosition = new Point(3f, 2f, -2f);
        ParticleParams particleParams = new ParticleParams();
        Point particleDirection = new Point(1f, 10f, 3f);
        Point backgroundParticlePosition = new Point(3f, 2f, -4f);

        // The size value is passed as both of the last two ParticleSource arguments. It is
        // reassigned before each emitter, giving 200, then 200f / 3 (about 66.67), then 100.
        float particleSize = 200;
        ParticleSource particleTexture1 = new ParticleSource(
                particlePosition,
                particleParams,
                Color.rgb(245,132,66),
                0.4f,
                particleDirection,
                0.5f,
                0.2f,
                0.8f,
                particleSize,
                particleSize
        );

        // The first two emitters share position, direction and texture, and differ in their other
        // numeric arguments and in count, 5 versus 25.
        EffectCreator.ParticleGroup.ParticleEmitter particleEmitter1 =
                new EffectCreator.ParticleGroup.ParticleEmitter(
                        R.drawable.particle_texture_2,
                        particleTexture1,
                        5);

        particleSize = 200f / 3;
        ParticleSource particleTexture2 = new ParticleSource(
                particlePosition,
                particleParams,
                Color.rgb(245,132,66),
                0.8f,
                particleDirection,
                0.75f,
                0.4f,
                0.5f,
                particleSize,
                particleSize
        );

        EffectCreator.ParticleGroup.ParticleEmitter particleEmitter2 =
                new EffectCreator.ParticleGroup.ParticleEmitter(
                        R.drawable.particle_texture_2,
                        particleTexture2,
                        25);

        particleSize = 100;
        ParticleSource particleTexture3 = new ParticleSource(
                backgroundParticlePosition,
                particleParams,
                Color.rgb(245,132,66),
                0.2f,
                new Point(1f, 10f, 6f),
                0.5f,
                0.02f,
                0.5f,
                particleSize,
                particleSize
        );

        // The third emitter uses the farther z of -4, its own direction and a separate background
        // texture, with 20 particles.
        EffectCreator.ParticleGroup.ParticleEmitter particleEmitter3 =
                new EffectCreator.ParticleGroup.ParticleEmitter(
                        R.drawable.particle_texture_bg,
                        particleTexture3,
                        20);

        EffectCreator effectCreator = new EffectCreator(this);

        EffectCreator.BackgroundGroup backgroundGroup = effectCreator.backgroundGroup;
        backgroundGroup.renderables.add(new BackgroundItem(lightsSource));

        effectCreator.particleGroup.emitters.add(particleEmitter1);
        effectCreator.particleGroup.emitters.add(particleEmitter2);
        effectCreator.particleGroup.emitters.add(particleEmitter3);

        EffectRenderer renderer = new EffectRenderer(effectCreator);

        // TouchHandler is an inner class of EffectRenderer, so it must be created through this
        // renderer instance.
        touchHandler = renderer.new TouchHandler();

        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // reqGlEsVersion stores the major version in the upper 16 bits, so 0x20000 means 2.0, and
        // 0x30000 for 3.0 also passes the check.
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();

        // Emulators are treated as supporting ES 2.0 regardless of the reported version
        final boolean supportsEs2 =
                configurationInfo.reqGlEsVersion >= 0x20000
                        || (Build.FINGERPRINT.startsWith("generic")
                        || Build.FINGERPRINT.startsWith("unknown")
                        || Build.MODEL.contains("google_sdk")
                        || Build.MODEL.contains("Emulator")
                        || Build.MODEL.contains("Android SDK built for x86"));

        if (supportsEs2) {
            // The client version must be set before setRenderer, as GLSurfaceView requires. If ES
            // 2.0 is unsupported, no content view is set and glSupported stays false.
            glSurfaceView.setEGLContextClientVersion(2);
            glSurfaceView.setRenderer(renderer);
            glSupported = true;
            setContentView(glSurfaceView);
        } else {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This is skipped when GL is unsupported, so a view that was never given a renderer is not
        // paused.
        if (glSupported) {
            glSurfaceView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (glSupported) {
            glSurfaceView.onResume();
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {


        // Only ACTION_DOWN toggles, so one tap flips the flag once rather than on each move or up
        // event, and every event is consumed by returning true. This runs even when GL is
        // unsupported, because touchHandler is created before that check.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchHandler != null) {
                touchHandler.owner.toggled = !touchHandler.owner.toggled;
            }
        }

        return true;
    }

}
