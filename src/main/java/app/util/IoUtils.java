/*
 * Provides byte-range and bounds checks, wrappers that turn sockets and input streams into j8
 * sources and sinks, text formatting for dictionary probability entries and key codes, and a test
 * for getsockname failures. Through INSTANCE the class serves as an e0_2 that rounds a scaled
 * number. Each socket wrapper builds one object from the socket and passes it both to the stream
 * wrapper and to the returned pair. Checked exceptions from the socket are rethrown undeclared
 * through sneakyThrow.
 */
package app.util;

import com.android.inputmethod.latin.makedict.ProbabilityInfo;

import j8.b0_2;
import j8.p_2;
import j8.r_2;
import j8.t_2;
import j8.y_2;
import j8.z;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.logging.Logger;

import x2.e0_2;

import app.ui.handlers.StringBuilders;

import app.pool.m_2;

public final class IoUtils implements e0_2 {
    public static final IoUtils INSTANCE = new IoUtils();

    @Override
    public Object c(y2.c_2 reader, float var2) {
        // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
        return Math.round(x2.o_2.d(reader) * var2);
    }

    /**
     * Compares byteCount bytes starting at a[aOffset] and b[bOffset]. Nothing checks the bounds
     * first, so running past either array throws ArrayIndexOutOfBoundsException. A byteCount of 0
     * returns true.
     */
    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount,
                                            byte[] a, byte[] b) {
        i7.d_2.e(a, "a");
        i7.d_2.e(b, "b");
        for (int i = 0; i < byteCount; ++i) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

    public static final t_2 buffer(y_2 sink) {
        i7.d_2.e(sink, "$this$buffer");
        return new t_2(sink);
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of two longs is negative exactly when either one is, so one test rejects both
        // negatives. Using size - offset avoids the overflow that offset + byteCount could hit.
        // With size 10 and offset 4, a byteCount of 6 passes and 7 throws.
        if (((offset | byteCount) >= 0L) && (offset <= size) && (size - offset >= byteCount)) {
            return;
        }
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    /**
     * Reads the dictionary attributes; the values are not used further.
     */
    public static void validateDictionaryAttributes(HashMap<String, String> attributes) {
        if (attributes.containsKey("dictionary")) {
            final String returnedType = attributes.get("dictionary");
        }

        for (String key : attributes.keySet()) {
            if (key.equals("dictionary")) {
                continue;
            }
            final String value = attributes.get(key);
        }
    }

    /**
     * Formats the fields of a ProbabilityInfo as a string.
     *
     * @param pi
     */
    public static String formatProbabilityInfo(ProbabilityInfo pi) {
        StringBuilder line = new StringBuilder();
        line.append(StringBuilders.startBuilder("f=").append(pi.a).toString());
        // A b of -1 leaves only the first part: a=120 with b=-1 gives "f=120", and b=5, c=2, d=3
        // gives "f=120,historicalInfo=5:2:3".
        boolean hasMoreData = pi.b != -1;
        if (hasMoreData) {
            line.append(",");
            line.append("historicalInfo=");
            line.append(pi.b);
            line.append(":");
            line.append(pi.c);
            line.append(":");
            line.append(pi.d);
        }
        return line.toString();
    }

    /**
     * 确定AssertionError是否为getsockname失败
     * @return 如果错误是getsockname失败，则为true
     */
    public static final boolean isGetsockNameFailure(AssertionError error) {
        Logger logger = p_2.a;
        Throwable cause = error.getCause();
        // 无获取cause
        if (cause == null) {
            return false;
        }
        String worfMessage = error.getMessage();
        boolean success = false;
        if (worfMessage != null) {
            success = p7.l_2.E(worfMessage, "getsockname failed");
        }
        if (success) {
            return true;
        }
        return false;
    }

    /**
     * 返回与给定键码对应的名称。
     *
     * @param keyCode 键码
     * @return 与给定键码对应的名称
     */
    public static String keyCodeName(int keyCode) {
        String name;
        switch (keyCode) {
            case -8: name = "actionNext"; break;
            case -9: name = "actionPrevious"; break;
            case -14: name = "alpha"; break;
            case -2: name = "capslock"; break;
            case -5: name = "delete"; break;
            case -11: name = "emoji"; break;
            case -10: name = "languageSwitch"; break;
            case -6: name = "settings"; break;
            case -1: name = "shift"; break;
            case -12: name = "shiftEnter"; break;
            case -7: name = "shortcut"; break;
            case -3: name = "symbol"; break;
            case -4: name = "text"; break;
            case -15: name = "unspec"; break;
            case 10: name = "enter"; break;
            case 9: name = "tab"; break;
            case ' ': name = "space"; break;
            default:
                if (keyCode < 0x20) {
                    name = String.format("\\u%02X", new Object[] { keyCode });
                } else if (keyCode < 0x100) {
                    name = String.format("%c", new Object[] { keyCode });
                } else if (keyCode < 0x10000) {
                    name = String.format("\\u%04X", new Object[] { keyCode });
                } else {
                    name = String.format("\\U%05X", new Object[] { keyCode });
                }
        }
        return name;
    }

    public static final Object unwrapResult(Object result) {
        // A result of type m_2 is replaced by AssetFileReader.toErrorResult applied to its a
        // field; any other value is returned unchanged.
        if (result instanceof m_2) {
            return AssetFileReader.toErrorResult(((m_2) result).a);
        }
        return result;
    }

    public static final j8.c_2 socketSink(Socket socket) {
        try {
            Logger logger = p_2.a;
            i7.d_2.e(socket, "$this$sink");
            z timeout = new z(socket);
            // getOutputStream may throw IOException; the catch rethrows it unchanged through
            // sneakyThrow, without wrapping it.
            OutputStream outputStream = socket.getOutputStream();
            i7.d_2.d(outputStream, "getOutputStream()");
            r_2 sink = new r_2(outputStream, timeout);
            return new j8.c_2(timeout, sink);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final j8.d_2 socketSource(Socket socket) {
        try {
            Logger logger = p_2.a;
            i7.d_2.e(socket, "$this$source");
            z timeout = new z(socket);
            InputStream inputStream = socket.getInputStream();
            i7.d_2.d(inputStream, "getInputStream()");
            j8.o_2 source = new j8.o_2(inputStream, timeout);
            return new j8.d_2(timeout, source);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final j8.o_2 streamSource(InputStream stream) {
        Logger logger = p_2.a;
        i7.d_2.e(stream, "$this$source");
        // There is no socket here, so a new b0_2 is passed where the socket versions pass their
        // socket-built object.
        return new j8.o_2(stream, new b0_2());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
