/*
 * Stand-in for Universal Image Loader's configuration, in the form AiApp fills it: its Builder's
 * fields by their short names, and a public constructor from the Builder. It holds the settings
 * that AiApp chose.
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
        /** context */
        public final Context a;
        /** task executor, and the one for cached images */
        public Executor b, c;
        /** thread pool size, thread priority */
        public int d = 3, e = 3;
        /** one size per image in the memory cache */
        public boolean f;
        /** task processing order: 1 FIFO, 2 LIFO */
        public int g = 1;
        /** memory cache size in bytes */
        public int h;
        /** disk cache size in bytes */
        public long i;
        /** disk cache file count */
        public int j;
        public MemoryCache k;
        public ImageCache l;
        /** disk cache file name generator */
        public Digester m;
        public BaseImageDownloader n;
        public ImageDecoder o;
        /** default display options */
        public DecodeOptionsHolder p;

        public Builder(Context context) {
            a = context.getApplicationContext();
        }
    }
}
