package app.util;

import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.ime.ui.ThemeDetailActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import animatable.AnimatedColor;
import animatable.AnimatedFloat;
import animatable.AnimatedInteger;
import animatable.AnimatedPoint;

import animation.Composition;

import defaults.DefaultFactory;

import display.DisplayUtils;

import factory.Factory;

import function.Transformer;

import keyframes.KeyframeListParser;

import logging.ServiceConfig;

import props.SystemProps;

import provider.FactoryProvider;

import reader.BufferedValueReader;
import reader.ValueReader;

import support.ColorValueParser;
import support.RadixChecks;

import text.Analytics2;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Static helpers for argument checks, the cache directory, system properties and animation
 * parsing. Instances also serve as a FactoryProvider.
 */
public class AppUtils implements FactoryProvider {
	
	public static final AppUtils instance = new AppUtils();

	public static final AppUtils fallbackInstance = new AppUtils();
	
	/** Minimum delay in milliseconds between two clicks */
	private static final int MIN_CLICK_DELAY_TIME = 500;
	/** Time of the last accepted click */
	public static long lastClickTime = 0L;

	/**
	 * Returns true when called within 500 ms of the last accepted click; only a false result
	 * updates lastClickTime. E.g. accepted at 1000: a call at 1300 is rapid, one at 1500 is
	 * accepted. A gap of zero or less, as when the clock goes backwards, is accepted.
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
	 * Does nothing on a rapid click, or when title or zipUrl is null. The preview URL is the title
	 * with every "photo" replaced by "bigPreview".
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
	
	/**
	 * The message comes first here, unlike the other check helpers.
	 */
	public static final void checkArgument(final String message, final boolean expression) {
		if(!expression)
			throw new IllegalArgumentException(message);
	}

	public static void checkNotNull(Object arg, String name) {
        if (arg == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
    }

    /**
     * Rejects null and empty charset names; an unknown charset passes this check.
     */
    public static void checkCharset(CharSequence arg) {
        if (arg == null) {
            throw new IllegalArgumentException("Charset may not be null");
        }

        if (Analytics2.isEmpty(arg)) {
            throw new IllegalArgumentException("Charset may not be empty");
        }
    }
    /**
     * An unsupported charset name falls back to the platform default encoding instead of throwing.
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
    
    @Override
	public Factory createFactory() {
		return new DefaultFactory();
	}

	@Override
	public ArrayList newList(int initialCapacity) {
		return new ArrayList(initialCapacity);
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
        // Both catches leave the state empty, so the external location is skipped when its state
        // can't be read.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        // The external cache is used only when it is preferred, the storage is mounted and write
        // permission is granted (0 means granted).
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && 
        		context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
    		File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
    		
    		appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

            if (!appCacheDir.exists()) {
                // A new directory gets a .nomedia file so media scanners skip it; failing that is
                // only logged.
                if (appCacheDir.mkdirs()) {
                    try {
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                    	ServiceConfig.log(4, null, "Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                	ServiceConfig.log(5, null, "Unable to create external cache directory");
                    // When the external directory can't be made, the internal cache below is used
                    // instead.
                    appCacheDir = null;
                }
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Last resort when getCacheDir returns null: the internal path is built by hand and not
        // created here.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            ServiceConfig.log(5, null, "Can't define system cache directory! '%s' will be used.", cacheDirPath);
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

        if (Analytics2.isBlank(arg)) {
            throw new IllegalArgumentException(name + " may not be blank");
        }
    }

    /**
     * Throws on an empty collection; a null collection throws NullPointerException.
     */
    public static void checkEmpty(Collection arg, String name) {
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
     * Appends an element to the builder, mapped by the transform when one is given.
     */
    public static final void appendElement(StringBuilder builder, Object element, Transformer transform) {
        // A transform result is cast to CharSequence, so it must return one or null; a null
        // element appends "null".
        if (transform != null) {
            builder.append((CharSequence) transform.transform(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append((CharSequence) String.valueOf(element));
        }
    }

    public static AnimatedColor parseColor(BufferedValueReader reader, Composition composition) {
        return new AnimatedColor(KeyframeListParser.parse(reader, composition, 1.0F, ColorValueParser.INSTANCE, false));
    }

    /**
     * Only scaleToDp multiplies values by the display's dp scale; parsePoint always scales.
     */
    public static AnimatedFloat parseFloat(ValueReader reader, Composition composition, boolean scaleToDp) {
        return new AnimatedFloat(KeyframeListParser.parse(reader, composition,
                scaleToDp ? DisplayUtils.dpScale() : 1.0F, FloatValueParser.INSTANCE, false));
    }

    public static AnimatedInteger parseInteger(BufferedValueReader reader, Composition composition) {
        return new AnimatedInteger(KeyframeListParser.parse(reader, composition, 1.0F, IntegerValueParser.INSTANCE, false));
    }

    public static AnimatedPoint parsePoint(BufferedValueReader reader, Composition composition) {
        return new AnimatedPoint(KeyframeListParser.parse(reader, composition, DisplayUtils.dpScale(),
                PointValueParser.INSTANCE, true));
    }

    /**
     * Reads a long system property, falling back to the default when it is not set
     * and failing when it is malformed or outside [minValue, maxValue].
     */
    public static final long getLongSystemProperty(String name, long defaultValue, long minValue, long maxValue) {
        int cachedValue = SystemProps.cachedValue;
        String value = null;
        // A SecurityException counts as an unset property, so the default is returned.
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
        }
        if (value != null) {
            RadixChecks.checkRadix(10);
            // Decimal parse accumulating negatively, so that Long.MIN_VALUE fits
            Long parsed = null;
            int length = value.length();
            if (length != 0) {
                char first = value.charAt(0);
                // The limit for positive values is -Long.MAX_VALUE. A leading minus widens it to
                // Long.MIN_VALUE, which has no positive counterpart.
                long limit = -9223372036854775807L;
                boolean negative = false;
                int start = 0;
                boolean valid = true;
                // Sign characters sort below '0'. A lone sign, or any other character below '0' in
                // first place, rejects the value.
                if (first < '0') {
                    if (length == 1) {
                        valid = false;
                    } else if (first == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                        start = 1;
                    } else if (first == '+') {
                        start = 1;
                    } else {
                        valid = false;
                    }
                }
                if (valid) {
                    long result = 0L;
                    long limitBeforeMul = -256204778801521550L;
                    int index = start;
                    // A non-digit or an overflow breaks out early. The index then stays below
                    // length, so the value is rejected.
                    while (index < length) {
                        int digit = Character.digit((int) value.charAt(index), 10);
                        if (digit < 0) {
                            break;
                        }
                        if (result < limitBeforeMul) {
                            if (limitBeforeMul != -256204778801521550L) {
                                break;
                            }
                            limitBeforeMul = limit / 10;
                            if (result < limitBeforeMul) {
                                break;
                            }
                        }
                        result *= 10;
                        // Checks that subtracting the digit stays at or above the limit before
                        // doing it. E.g. "9223372036854775808" is rejected here, while
                        // "-9223372036854775808" parses.
                        if (result < limit + digit) {
                            break;
                        }
                        result -= digit;
                        index++;
                    }
                    if (index >= length) {
                        parsed = negative ? result : -result;
                    }
                }
            }
            // An empty string also leaves parsed null, so an empty property throws rather than
            // returning the default.
            if (parsed == null) {
                throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
            }
            defaultValue = parsed;
            // The range is inclusive and only checked for a set property; the default itself is
            // never range-checked.
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".."
                        + maxValue + ", but is '" + defaultValue + "'");
            }
        }
        return defaultValue;
    }

    /**
     * Bit 4 of the mask selects 1 as minimum, bit 8 selects Integer.MAX_VALUE as maximum.
     */
    public static int getIntSystemProperty(String name, int defaultValue, int minValue, int maxValue, int defaultsMask) {
        // E.g. mask 12 forces the range to 1..Integer.MAX_VALUE; other mask bits are ignored. The
        // range check keeps the value within int bounds, so the cast can't truncate.
        return (int) getLongSystemProperty(name, defaultValue, (defaultsMask & 4) != 0 ? 1 : minValue,
                (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

}
