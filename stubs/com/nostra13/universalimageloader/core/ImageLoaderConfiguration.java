/*
 * Stand-in for Universal Image Loader's configuration, in the form AiApp fills it: its Builder's
 * fields, and a public constructor from the Builder. It holds the settings that AiApp chose.
 */
package com.nostra13.universalimageloader.core;

import android.content.Context;

import app.cache.ImageCache;
import app.imageloader.DecodeOptionsHolder;
import app.imageloader.decode.ImageDecoder;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.util.concurrent.Executor;

import util.digest.Digester;

public final class ImageLoaderConfiguration {
    public final Builder settings;

    public ImageLoaderConfiguration(Builder builder) {
        settings = builder;
    }

    public static class Builder {
        public final Context context;
        public Executor taskExecutor, taskExecutorForCachedImages;
        public int threadPoolSize = 3, threadPriority = 3;
        public boolean denyCacheImageMultipleSizesInMemory;
        /** 1 FIFO, 2 LIFO */
        public int tasksProcessingType = 1;
        /** in bytes */
        public int memoryCacheSize;
        /** in bytes */
        public long diskCacheSize;
        public int diskCacheFileCount;
        public MemoryCache memoryCache;
        public ImageCache diskCache;
        public Digester diskCacheFileNameGenerator;
        public BaseImageDownloader downloader;
        public ImageDecoder decoder;
        public DecodeOptionsHolder defaultDisplayImageOptions;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
