package app.util;

import ai.keyboard.ime.ui.KeyboardPipInfoWindowActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.pool.CoroutineExceptions;
import app.prompt.CommonUtilsKt;

import com.google.android.material.R;

import coroutines.CoroutineContext;

import http.HttpHost;

import java.io.File;

import json.JsonReader;

import kotlinx.coroutines.CoroutineExceptionHandler;

import net.jalvovia.legacy.TypeAdapterFactory;
import net.jalvovia.legacy.UnsupportedProtocolException;

import parser.JsonConverter;
import parser.JsonValueParser;

/**
 * Holds no fields, so INSTANCE and SECONDARY_INSTANCE behave identically.
 */
public final class AppUtils2 implements TypeAdapterFactory, JsonConverter {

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

    public static final AppUtils2 SECONDARY_INSTANCE = new AppUtils2();

    /**
     * Deletes children first so each directory is empty when its own delete runs. The result
     * reports only this file's delete. A child that could not be removed makes its parent's delete
     * fail too. If listFiles returns null, only the delete is attempted.
     */
    public static boolean deleteRecursively(File file) {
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

    /**
     * An explicit port above 0 always wins; 0 or a negative port means unset and falls back to the
     * scheme default. The scheme comparison ignores case, so "HTTPS" gives 443. Any other scheme
     * throws.
     */
    public int getDefaultPort(HttpHost httpHost) throws UnsupportedProtocolException {
        AppUtils.checkNotNull(httpHost, "HTTP host");
        int port = httpHost.port;
        if (port > 0) {
            return port;
        }

        String scheme = httpHost.scheme;
        if (scheme.equalsIgnoreCase("http")) {
            return 80;
        } else if (scheme.equalsIgnoreCase("https")) {
            return 443;
        } else {
            throw new UnsupportedProtocolException(scheme
                    + " protocol is not supported");
        }
    }

    public static int readKeyboardLayoutId(SharedPreferences sp) {
        // The layout id is stored as a string. A missing key parses the default, and an unparsable
        // value yields 0 instead of throwing.
        String resId = sp.getString("pref_keyboard_layout_20110916", "19");
        try {
            return Integer.valueOf(resId);
        } catch (Exception e) {
            return 0;
        }
    }

    public static final AppUtils2 INSTANCE = new AppUtils2();

    /**
     * Delivers to the handler found in the context. If there is none, or the handler throws, the
     * exception falls back to CoroutineExceptions.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.a_2.e);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            // A handler that rethrows the same exception is passed on as is, so it is never added
            // as suppressed to a wrapper around itself.
            if (exception != t) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", t);
                CommonUtilsKt.addSuppressed(runtimeException, exception);
                exception = runtimeException;
            }
            CoroutineExceptions.handleException(context, exception);
            return;
        }
        CoroutineExceptions.handleException(context, exception);
    }


    @Override
    public Object read(JsonReader jsonReader, float density) {
        return JsonValueParser.parse(jsonReader, density);
    }


    /**
     * Starts the info screen only while firstPageShown is false and the tap is not a rapid repeat.
     * The returned flag is read after startActivity, and this method never sets it.
     */
    public static boolean showPipInfoOnce(Context context) {
        if (!LanguageConfig.firstPageShown) {
            if (!AppUtils.isRapidClick()) {
                Intent intent = new Intent(context, KeyboardPipInfoWindowActivity.class);
                context.startActivity(intent);
            }
        }
        return LanguageConfig.firstPageShown;
    }
}
