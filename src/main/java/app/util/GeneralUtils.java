/*
 * Collects unrelated helpers: hex digit conversion, Basic authorization header building, an
 * identity tag for objects, recursive pruning of empty JSON objects, network and directory
 * lookups, a dialog theme wrapper, and checked extraction of a property value by its s4 subtype.
 * Through the shared INSTANCE the class also serves as a c0_2 and e0_2; its c method scales a
 * number read from the reader, while a and b do nothing.
 */
package app.util;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ContextThemeWrapper;
import android.view.View;

import j1.c0_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONObject;

import x2.e0_2;

/**
 * General utility functions
 */
public class GeneralUtils implements c0_2, e0_2 {
    /**
     * Lowercase digits indexed by nibble value, so HEX_DIGITS[11] is 'b'; hexDigitValue maps a
     * digit back to its value.
     */
    public static final char[] HEX_DIGITS =
            { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static final GeneralUtils INSTANCE = new GeneralUtils();

    @Override
    public void a(View view) {
    }

    @Override
    public void b() {
    }

    /**
     * Reads a number and multiplies it by the scale.
     */
    @Override
    public Object c(y2.c_2 reader, float scale) {
        // Unlike IoUtils.c, the product is returned without rounding.
        return x2.o_2.d(reader) * scale;
    }

    /**
     * Accepts either case, so 'c' and 'C' both give 12; any other char, including whitespace,
     * throws.
     */
    public static final int hexDigitValue(char digit) {
        if ('0' <= digit && digit <= '9') {
            return digit - '0';
        } else if ('a' <= digit && digit <= 'f') {
            return digit - 'a' + 10;
        } else if ('A' <= digit && digit <= 'F') {
            return digit - 'A' + 10;
        } else {
            throw new IllegalArgumentException("Unexpected hex digit: " + digit);
        }
    }

    /**
     * Returns a {@code "Basic"} {@code "Authorization"} header string
     * with {@code userName} and {@code password}.
     *
     * @param userName user name for authentication
     * @param password password for authentication
     * @return basic authorization header
     */
    public static String basicAuthHeader(String userName, String password) {
        // User name and password are joined with a single ':'.
        final String toEncode = userName + ":" + password;
        try {
            // ISO-8859-1 encoding turns any character outside Latin-1 into '?'. The bytes go to
            // j8.h_2.f, and the result of its a() follows "Basic ".
            return "Basic " + j8.h_2.f(toEncode.getBytes("ISO-8859-1")).a();
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support ISO-8859-1, so this branch is not expected to run.
            throw new AssertionError();
        }
    }

    /**
     * Appends an entity type and hash for {@code o} to {@code sb}.
     */
    public static void appendObjectId(Object o, StringBuilder sb) {
        if (o == null) {
            sb.append("null");
        } else {
            String hashString;
            // An anonymous class has an empty simple name, so the full name is cut after its last
            // dot: "com.x.Outer$1" becomes "Outer$1". The output then looks like
            // "Outer$1{1b6d3586".
            String simpleName = o.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                String fullName = o.getClass().getName();
                final int lastDot = fullName.lastIndexOf('.');
                if (lastDot > 0) {
                    fullName = fullName.substring(lastDot + 1);
                }
                hashString = fullName;
            } else {
                hashString = simpleName;
            }
            sb.append(hashString);
            sb.append("{");
            sb.append(Integer.toHexString(System.identityHashCode(o)));
        }
    }

    /**
     * Recursively prune empty JSONObjects from the argument.
     * @param object the object to prune
     * @return true if the given object is empty (would result in the empty object '{}' if serialized to JSON).
     */
    public static boolean pruneEmptyJson(final JSONObject object) {
        // Nested objects that end up empty are removed through the key iterator, and non-object
        // values are kept and count toward length. For example, {"a":{"b":{}},"c":1} loses b and
        // then a, and returns false because c remains.
        Iterator<String> it = object.keys();
        String key;
        JSONObject valObj;
        while (it.hasNext()) {
            key = it.next();
            valObj = object.optJSONObject(key);
            if (valObj != null) {
                if (pruneEmptyJson(valObj)) {
                    it.remove();
                }
            }
        }
        return object.length() == 0;
    }

    public static File getNoBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }

    public static ContextThemeWrapper createDialogContext(Context ctx) {
        return new ContextThemeWrapper(ctx, R.style.platformDialogTheme);
    }

    /**
     * Runtime network connectivity check.
     * Requires android.Manifest.permission.ACCESS_NETWORK_STATE permission
     * @return true if network is connect and false otherwise
     */
    public static boolean isNetworkConnected(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo gives null and the method returns false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static Object getPropertyValue(s4.f_2 property) {
        String key = property.a;
        // Key rules: "baseType" is allowed only on an s4.e_2, any key starting "baseType." is
        // rejected, and "baseData" is always rejected.
        if (key == null) {
            throw new IllegalArgumentException("Property key cannot be null.");
        }
        if (key.equals("baseType")) {
            if (!(property instanceof s4.e_2)) {
                throw new IllegalArgumentException("baseType must be a string.");
            }
        }
        if (key.startsWith("baseType.")) {
            throw new IllegalArgumentException("baseType must be a string.");
        }
        if (key.equals("baseData")) {
            throw new IllegalArgumentException("baseData must be an object.");
        }

        Object value = null;
        if (property instanceof s4.e_2) {
            value = ((s4.e_2)property).b;
        } else if (property instanceof s4.d_2) {
            value = ((s4.d_2)property).b;
        } else if (property instanceof s4.c_2) {
            value = ((s4.c_2)property).b;
        } else if (property instanceof s4.b_2) {
            // Only the s4.b_2 value is passed through q4.c_2.b; the other subtypes return their b
            // field as is.
            value = q4.c_2.b(((s4.b_2)property).b);
        } else if (property instanceof s4.a_2) {
            value = ((s4.a_2)property).b;
        } else {
            throw new IllegalArgumentException("Unsupported property type: " + property.a());
        }
        // Also rejects a null produced by the q4.c_2.b conversion.
        if (value == null) {
            throw new IllegalArgumentException(app.download.StringConcat.concat("Value of property with key '", key, "' cannot be null."));
        }
        return value;
    }
}
