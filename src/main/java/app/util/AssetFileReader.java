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

import s5.x_2;

import http.header.s_2;

public final class AssetFileReader {

    public static final y6.c_2.a_2 toErrorResult(final Throwable exception) {
        i7.d_2.e(exception, "exception");
        return new y6.c_2.a_2(exception);
    }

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
     * Returns null for a null or relative URI, and also when t.a_2.a(host) is true.
     */
    public static s5.m_2 toHttpHost(final URI uri) {
        if (uri == null) {
            return null;
        }
        s5.m_2 target = null;
        if (uri.isAbsolute()) {
            int port = uri.getPort(); // may be overridden below
            String host = uri.getHost();
            if (host == null) {
                // authority does not seem to care about the valid character-set for hostname
                host = uri.getAuthority();
                // Strip username of authority
                if (host != null) {
                    int at = host.indexOf('@');
                    if (at >= 0) {
                        // A trailing '@' with nothing after it leaves no host.
                        if (host.length() > at + 1 ) {
                            host = host.substring(at + 1);
                        } else {
                            host = null; // @ on its own
                        }
                    }
                    // Extract sub-string before port
                    if (host != null) {
                        // Zero-based char position.
                        int colon = host.indexOf(':');
                        if (colon >= 0) {
                            // Found port separator.
                            int pos = colon + 1;
                            int len = 0;
                            // Only the digits directly after the colon count: "h:80abc" gives port
                            // 80. For "h:" or "h:x" the port keeps the value from getPort.
                            for (int i = pos; i < host.length(); i++) {
                                if (Character.isDigit(host.charAt(i))) {
                                    len++;
                                } else {
                                    break;
                                }
                            }
                            if (len > 0) {
                                // A digit run too long for an int is ignored, and the earlier port
                                // is kept.
                                try {
                                    port = Integer.parseInt(host.substring(pos, pos + len));
                                } catch (NumberFormatException ignore) {
                                }
                            }
                            // The host is cut at the colon whether or not a port was parsed.
                            host = host.substring(0, colon);
                        }

                    }
                }
            }
            String scheme = uri.getScheme();
            if (!t.a_2.a(host)) {
                target = new s5.m_2(host, port, scheme);
            }
        }
        return target;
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
     * 剥离参数
     */
    public static t6.c_2 parseParameterList(w6.b_2 buffer, s_2 cursor) {
        //第一个name
        t6.j_2 nvp = parseParameter(buffer, cursor);
        List<t6.j_2> params = new ArrayList<>();
        //存储在params
        while (!cursor.a()) {
            // parseParameter always calls cursor.b with a later position, which lets this loop
            // reach the point where cursor.a() is true.
            params.add(parseParameter(buffer, cursor));
        }
        //返回第一个name，后续params的params
        return new t6.c_2(nvp.e, nvp.f,
                params.toArray(new x_2[params.size()]));
    }

    /**
     * 剥离一个参数
     * 输入：Parameter ::= Value ["=" Value]
     */
    public static t6.j_2 parseParameter(w6.b_2 buffer, s_2 cursor) {
        //当前位置指针
        int pos = cursor.c;
        //最大长度
        int indexTo = cursor.b;
        boolean terminated = false;

        int i = pos;
        // The name ends at the first '=' or ';' found in [pos, indexTo).
        while (i < indexTo) {
            char ch = buffer.e[i];
            if (ch == '=') {
                break;
            }
            if (ch == ';') {
                //找到head的尾巴跳出循环
                terminated = true;
                break;
            }
            i++;
        }
        String name, value;

        // No '=' or ';' before the end means the whole rest is a name with a null value. Names are
        // not trimmed; only values are.
        if (i == indexTo) {
            terminated = true;
            name = buffer.h(pos, indexTo);
        } else {
            name = buffer.h(pos, i);
            i++;
        }
        if (terminated) {
            // For "a;b=1", the first call returns name "a" with a null value and leaves the cursor
            // at 'b'.
            cursor.b(i);
            return new t6.j_2(name, null);
        }

        //===========处理value
        int valueEnd = i;
        while (valueEnd < indexTo) {
            if (buffer.e[valueEnd] == ';') {
                terminated = true;
                break;
            }
            valueEnd++;
        }
        //删除多余空格
        int i1 = i;
        int i2 = valueEnd;
        // Characters accepted by v6.d_2.a are trimmed from both ends of the value, so "b= 1 ;"
        // gives value "1".
        while (i1 < i2 && v6.d_2.a(buffer.e[i1])) {
            i1++;
        }
        while (i2 > i1 && v6.d_2.a(buffer.e[i2 - 1])) {
            i2--;
        }
        value = buffer.g(i1, i2);
        //===========
        cursor.b(terminated ? valueEnd + 1 : valueEnd);
        return new t6.j_2(name, value);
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
     * 通过提供的HttpHost将URI规范化
     */
    public static URI withHttpHost(final URI uri, final s5.m_2 target,
            final boolean dropFragment) {
        if (uri.isOpaque()) {
            //Return this URI if it is opaque, because no modifications are necessary
            return uri;
        }
        URI newURI;
        try {
            z5.b_2 uribuilder = new z5.b_2(uri);
            if (target != null) {
                uribuilder.a = target.h;
                uribuilder.f = target.e;
                uribuilder.b = null;
                uribuilder.c = null;
                // Any negative port from the target is stored as -1.
                uribuilder.g = target.g >= 0 ? target.g : -1;
                uribuilder.b = null;
                uribuilder.c = null;
            } else {
                uribuilder.a = null;
                uribuilder.f = null;
                uribuilder.g = -1;
                uribuilder.b = null;
                uribuilder.c = null;
            }
            if (dropFragment) {
                uribuilder.m = null;
                uribuilder.l = null;
            }
            // HTTP scheme rules
            if (t.a_2.b(uribuilder.h)) {
                uribuilder.h = "/";
                uribuilder.b = null;
                uribuilder.i = null;
            }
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
