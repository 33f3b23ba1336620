package app.fresco;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * The image pipeline configuration, built once per process.
 */
public final class FrescoConfig {
    public static ImagePipelineConfig config;
}
