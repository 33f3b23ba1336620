/*
 * Stand-in for Universal Image Loader's downloader, made by AiApp with its context.
 */
package com.nostra13.universalimageloader.core.download;

import android.content.Context;

public class BaseImageDownloader {
    public final Context context;

    public BaseImageDownloader(Context context) {
        this.context = context.getApplicationContext();
    }
}
