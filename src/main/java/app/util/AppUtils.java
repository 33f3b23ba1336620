/*
 * Groups static helpers used across the app. Each check method throws IllegalArgumentException
 * when its condition fails and returns normally otherwise. A single static lastClickTime is shared
 * by isRapidClick, openThemeDetail and showPipInfoOnce, so a click accepted by one counts against
 * the others for 500 ms. getDiskCacheDir falls back from external storage to the context cache
 * directory, and then to a fixed path.
 */
package app.util;

import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.ime.ui.KeyboardPipInfoWindowActivity;
import ai.keyboard.ime.ui.ThemeDetailActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import app.imageloader.util.ImageLoaderLog;

import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collection;

/**
 * Static helpers for click throttling, argument checks, the cache directory, the keyboard layout
 * id and the card view attributes. It holds no fields, so its instances behave identically.
 */
public class AppUtils {
	
	public static final AppUtils instance = new AppUtils();

	public static final AppUtils fallbackInstance = new AppUtils();
	
	/** Minimum delay in milliseconds between two clicks */
	private static final int MIN_CLICK_DELAY_TIME = 500;
	/** Time of the last accepted click */
	public static long lastClickTime = 0L;

	/**
	 * Returns true when the last accepted click was under 500 ms ago, without updating
	 * lastClickTime, so the window is measured from the last accepted click. For example, after a
	 * click accepted at 1000, calls at 1300 and 1450 are rapid, while a call at 1600 is accepted
	 * and sets lastClickTime to 1600. A difference of zero or less, as with two calls in the same
	 * millisecond, is accepted.
	 */
	public static boolean isRapidClick() {
		final long currentTime = System.currentTimeMillis();
		long diff_T = currentTime - lastClickTime;
		if (0l < diff_T && diff_T < MIN_CLICK_DELAY_TIME)
			return true;
		lastClickTime = currentTime;
		return false;
	}
	
	/**
	 * Needs a non-null customTheme. The throttle runs first and records the click even when a null
	 * title or zipUrl then ends the method without starting ThemeDetailActivity. Every occurrence
	 * of photo in the title URL becomes bigPreview for the large image.
	 */
	public static final void openThemeDetail(final Context context, final CustomThemeItem customTheme) {
		if(isRapidClick())
			return;
		final Bundle bundle = new Bundle();
		final String photoURL = customTheme.title;
		if(photoURL != null)
			bundle.putString("theme_big_image_url", 
					photoURL.replace("photo", "bigPreview"));
		else
			return;
		final String downloadURL = customTheme.zipUrl;
		if(downloadURL != null)
			bundle.putString("theme_download_url", downloadURL);
		else
			return;
		final Intent intent = new Intent(context, ThemeDetailActivity.class);
		intent.putExtra("bundle_data_name", bundle);
		context.startActivity(intent);
	}
	
	public static final void checkArgument(final String message, final boolean expression) {
		if(!expression)
			throw new IllegalArgumentException(message);
	}

	public static void checkNotNull(Object arg, String name) {
        if (arg == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
    }

    public static void checkCharset(CharSequence arg) {
        if (arg == null) {
            throw new IllegalArgumentException("Charset may not be null");
        }

        if (TextUtils.isEmpty(arg)) {
            throw new IllegalArgumentException("Charset may not be empty");
        }
    }
    /**
     * An unsupported charset name falls back to the platform default charset instead of failing. A
     * null input, or a null or empty charset, throws.
     */
    public static byte[] getBytes(String arg, String charset) {
        checkNotNull(arg, "Input");
        checkCharset(charset);

        try {
            return arg.getBytes(charset);
        } catch (UnsupportedEncodingException ex) {
            return arg.getBytes();
        }
    }
    
    
    /**
     * Returns application cache directory. Cache directory will be created on SD card
     * (<i>"/Android/data/[app_package_name]/cache"</i>) (if card is mounted and app has appropriate permission) or
     * on device's file system depending incoming parameters.
     *
     * @param context        Application context
     * @param preferExternal Whether prefer external location for cache
     * @return Cache {@link File directory}.
     */
    public static File getDiskCacheDir(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState;
        try {
            // If reading the storage state throws either error, the state becomes empty, which
            // skips the external branch.
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        // The external cache is used only when it is preferred, the storage is mounted and write
        // permission is granted.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && 
        		context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
    		File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
    		
    		appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

            // An existing directory is reused as it is. A newly made one gets a .nomedia file, and
            // a failure to create that file is only logged.
            if (!appCacheDir.exists()) {
                if (appCacheDir.mkdirs()) {
                    try {
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                    	ImageLoaderLog.log(Log.INFO, null, "Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                	ImageLoaderLog.log(Log.WARN, null, "Unable to create external cache directory");
                    // Clearing the path sends a failed mkdirs to the internal cache fallback
                    // below.
                    appCacheDir = null;
                }
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // This is the last resort when getCacheDir returns null. The path is built from the
        // package name and is not created here.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            ImageLoaderLog.log(Log.WARN, null, "Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }
    
    public static void checkContentLength(final long contentLen) {
        if (contentLen < 0) {
            throw new IllegalArgumentException("Content length may not be negative");
        }
    }

    public static void checkNotBlank(CharSequence arg, String name) {
        if (arg == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }

        if (TextUtils.isBlank(arg)) {
            throw new IllegalArgumentException(name + " may not be blank");
        }
    }

    public static void checkEmpty(Collection arg, String name) {
        // Throws when the collection is empty; a null collection throws NullPointerException
        // instead.
        if (arg.isEmpty()) {
            throw new IllegalArgumentException(name + " may not be empty");
        }
    }
    
    public static void checkNotNegative(final int n, final String name) {
        if (n < 0) {
            throw new IllegalArgumentException(name + " may not be negative");
        }
    }

    /**
     * Asserts if the value is positive.
     *
     * @param n the value to check
     * @param name the parameter name for an exception message
     */
    public static void checkPositive(final int n, final String name) {
        if (n <= 0) {
            throw new IllegalArgumentException(name + " may not be negative or zero");
        }
    }


    /**
     * Array of the attributes we will need to find.
     */
    public static final int[] CARD_VIEW_ATTRS = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
    };

    public static final AppUtils SECONDARY_INSTANCE = new AppUtils();

    public static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. A null
        // listing skips the children, and their results are ignored, so the return value reports
        // only whether this file was deleted.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    public static int readKeyboardLayoutId(SharedPreferences sp) {
        // The layout id is stored as a string. A missing key yields 19, and a non-numeric value
        // such as abc yields 0.
        String resId = sp.getString("pref_keyboard_layout_20110916", "19");
        try {
            return Integer.valueOf(resId);
        } catch (Exception e) {
            return 0;
        }
    }

    public static final AppUtils INSTANCE = new AppUtils();

    public static boolean showPipInfoOnce(Context context) {
        // Opens KeyboardPipInfoWindowActivity while LanguageConfig.firstPageShown is false and the
        // click is not rapid. This method never sets that flag, so it returns false and opens the
        // activity on each accepted call.
        if (!LanguageConfig.firstPageShown) {
            if (!isRapidClick()) {
                Intent intent = new Intent(context, KeyboardPipInfoWindowActivity.class);
                context.startActivity(intent);
            }
        }
        return LanguageConfig.firstPageShown;
    }
}
