/*
 * Holds the configuration an effect is built from: the Context plus two groups, one listing
 * background items and one listing particle emitters, each with a slot for its shader program. The
 * constructors create the empty lists but leave both program fields null, so those fields must be
 * assigned before anything draws with them.
 */
package com.example.particles;

import android.content.Context;

import com.example.particles.programs.BackgroundCanvasShaderProgram;
import com.example.particles.programs.ParticleShaderProgram;

import java.util.ArrayList;

import effects.BackgroundItem;
import effects.ParticleSource;
import effects.ParticleSystem;

public class EffectCreator {

    public final Context context;
    public BackgroundGroup backgroundGroup;
    public ParticleGroup particleGroup;

    public EffectCreator(Context context) {
        this.context = context;
        this.backgroundGroup = new BackgroundGroup();
        this.particleGroup = new ParticleGroup();
    }

    public static final class BackgroundGroup {
        public BackgroundCanvasShaderProgram program;
        public ArrayList<BackgroundItem> renderables;

        public BackgroundGroup() {
            this.renderables = new ArrayList<>();
        }
    }

    public static final class ParticleGroup {

        /**
         * Pairs a drawable resource id with a ParticleSource and a particle count. elapsedTime
         * starts at 0, lastSpawnIndex at 0 and particleSystem at null until assigned.
         */
        public static final class ParticleEmitter {
            public final int textureResId;
            public ParticleSource texture;
            public final int particleCount;

            public float elapsedTime = 0;
            public int lastSpawnIndex;

            public ParticleSystem particleSystem;

            public ParticleEmitter(int textureResId, ParticleSource texture, int particleCount) {
                this.textureResId = textureResId;
                this.texture = texture;
                this.particleCount = particleCount;
            }
        }

        public ArrayList<ParticleEmitter> emitters;
        public ParticleShaderProgram program;

        public ParticleGroup() {
            this.emitters = new ArrayList<>();
        }
    }
}
