package app.util;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.PreviewKeyboardActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.UUID;

import support.ImeStatusChecker;



public final class AssetFileReader {

    /**
     * Null equals only null; otherwise first.equals decides.
     */
    public static boolean objectsEqual(final Object first, final Object second) {
        return (first == null) ? second == null : first.equals(second);
    }

    /**
     * Two null arrays are equal. Elements are compared with objectsEqual, so null elements match
     * null elements.
     */
    public static boolean arraysEqual(final Object[] a1, final Object[] a2) {
        if (a1 == null) {
            return a2 == null;
        }
        if (a2 == null || a1.length != a2.length) {
            return false;
        }
        for (int i = 0; i < a1.length; i++) {
            if (!objectsEqual(a1[i], a2[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lines are joined with no separator, so line breaks are lost. Returns null if the asset
     * cannot be read.
     */
    public static String readAssetText(Context context,String fileName) {
        StringBuilder allBuilder = new StringBuilder("");
        try {
            InputStreamReader inputStreamReader =
                    new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) allBuilder.append(line);
            return allBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 when the IME is neither enabled nor active, 1 when enabled only, 3 when both, and
     * 4 when active only. 2 is never returned.
     */
    public static int getImeState (){
        InputMethodManager imeManager = (InputMethodManager) AiApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isIMEEnabled = ImeStatusChecker.isImeEnabled(AiApp.instance, imeManager);
        boolean isIMEActive = ImeStatusChecker.isImeDefault(AiApp.instance, imeManager);

        if (!isIMEEnabled && !isIMEActive) {
            return 0;
        }  else if (isIMEEnabled && !isIMEActive) {
            return 1;
        } else  if (isIMEEnabled && isIMEActive) {
            return 3;
        }
        return 4;
    }

    /**
     * A missing or unparseable stored id is replaced by a new random UUID. The new id is saved
     * with apply, so the write finishes asynchronously.
     */
    public static UUID getInstallId() {
        String uuidStr = y4.d_2.b.getString("installId", "");
        UUID ret  = null;
        try {
            ret = UUID.fromString(uuidStr);
        } catch (Exception e) {
            ret = UUID.randomUUID();
            String uuid = ret.toString();
            SharedPreferences.Editor editor = y4.d_2.b.edit();
            editor.putString("installId", uuid);
            editor.apply();
        }
        return ret;
    }

    public static int hashCombine(int hash, Object obj) {
        // A null object adds 0. Example: hash 17 and an object hash of 5 give 37 * 17 + 5 = 634.
        return 37 * hash + (obj != null ? obj.hashCode() : 0);
    }

    /**
     * 解析URI
     */
    public static URI resolveUri(URI baseUri, URI URI) {
        if (URI.toString().startsWith("?")) {
            String baseUriStr = baseUri.toString();
            // 问号第一次出现的位置索引
            final int idx = baseUriStr.indexOf('?');
            // 获取起初url
            String baseUriWithoutQuery = baseUriStr;
            if (idx > -1) {
                baseUriWithoutQuery = baseUriStr.substring(0, idx);
            }
            return URI.create(baseUriWithoutQuery + URI.toString());
        }

        //如果uri是空url，解析后去除片段
        final boolean emptyReference = URI.toString().length() == 0;
        // An empty reference is resolved as "#", and then the '#' is cut off, so the result is the
        // base without its fragment.
        if (emptyReference) {
            //可解析的URI
            URI = URI.create("#");
        }
        //通过baseUri添加URI
        URI resolved = baseUri.resolve(URI);
        //为空时需要重新处理
        if (emptyReference) {
            final String resolvedString = resolved.toString();
            resolved = URI.create(resolvedString.substring(0, resolvedString.indexOf('#')));
        }
        // 规范化路径，scheme和authority转小写
        if (!resolved.isOpaque() && resolved.getAuthority() != null) {
            ArgumentChecks.check("Base URI must be absolute", resolved.isAbsolute());
            String path = resolved.getPath() == null ? "" : resolved.getPath();
            String[] segments = path.split("/");
            Stack<String> stack = new Stack<>();
            for (String segment : segments) {
                if (segment.length() != 0 && !".".equals(segment)) {
                    if ("..".equals(segment)) {
                        if (!stack.isEmpty()) {
                            stack.pop();
                        }
                    } else {
                        stack.push(segment);
                    }
                }
            }
            StringBuilder builder = new StringBuilder();
            for (String segment : stack) {
                builder.append('/');
                builder.append(segment);
            }
            if (path.lastIndexOf('/') == path.length() - 1) {
                builder.append('/');
            }
            try {
                // Locale.ENGLISH keeps lowercasing independent of the device locale, e.g. the
                // Turkish dotless i.
                String scheme = resolved.getScheme().toLowerCase(Locale.ENGLISH);
                String authority = resolved.getAuthority().toLowerCase(Locale.ENGLISH);
                URI normalized = new URI(scheme, authority, builder.toString(), null, null);
                if (resolved.getQuery() == null && resolved.getFragment() == null) {
                    resolved = normalized;
                } else {
                    // The raw query and fragment are appended so that their escapes are not
                    // encoded a second time.
                    StringBuilder withRest = new StringBuilder(normalized.toASCIIString());
                    if (resolved.getQuery() != null) {
                        withRest.append('?');
                        withRest.append(resolved.getRawQuery());
                    }
                    if (resolved.getFragment() != null) {
                        withRest.append('#');
                        withRest.append(resolved.getRawFragment());
                    }
                    resolved = URI.create(withRest.toString());
                }
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return resolved;
    }

    public static URI normalizeUri(final URI uri) {
        if (uri.isOpaque()) {
            //Return this URI if it is opaque, because no modifications are necessary
            return uri;
        }
        URI newURI;
        try {
            //大部分只是将空的重新赋值为null
            z5.b_2 uribuilder = new z5.b_2(uri);
            if (uribuilder.d != null) {
                uribuilder.d = null;
                uribuilder.b = null;
                uribuilder.c = null;
                uribuilder.e = null;
            }

            // HTTP scheme rules
            //如果为空，重新设置为/
            if (t.a_2.b(uribuilder.h)) {
                uribuilder.h = "/";
                uribuilder.b = null;
                uribuilder.i = null;
            }
            // Lowercase scheme
            String scheme = uribuilder.f;
            if (scheme != null) {
                uribuilder.f = scheme.toLowerCase(Locale.ENGLISH);
                uribuilder.b = null;
                uribuilder.c = null;
            }
            uribuilder.l = null;
            uribuilder.m = null;
            //再次生成
            newURI = new URI(uribuilder.a());
        } catch (final URISyntaxException e) {
            throw sneakyThrow(e);
        }
        return newURI;
    }

    /**
     * 打开预览键盘
     */
    public static void openPreviewKeyboard(Context context) {
        Intent intent = new Intent(context, PreviewKeyboardActivity.class);
        context.startActivity(intent);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
