/*
 * Shared holder for an image loader configuration; instance is volatile, so a write to it is seen
 * across threads.
 */
package app.imageloader;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class ImageLoaderHolder {
  public static volatile ImageLoaderHolder instance;
  public ImageLoaderConfiguration config;

}
