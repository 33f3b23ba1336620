/*
 * Computes the MD5 digest of a stream's bytes and returns it as lowercase hex, 32 characters for
 * the 16-byte digest. It returns null if MD5 is unavailable, and read errors propagate unchecked.
 * The stream is read to its end but not closed, so the caller keeps ownership.
 */
package util.digest;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lombok.SneakyThrows;

public final class Md5Hasher implements Digester {

    @SneakyThrows
    public static String computeMd5(InputStream inputStream) {
        MessageDigest digester;

        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        byte[] buffer = new byte[8192];

        int len;
        // read returns -1 at end of stream, and with a non-empty buffer it blocks rather than
        // return 0, so the loop ends only at end of data.
        while ((len = inputStream.read(buffer)) > 0) {
            digester.update(buffer, 0, len);
        }

        byte[] hash = digester.digest();
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < hash.length; ++i) {
            // A byte formatted with x is treated as unsigned, giving two digits each, so -1
            // becomes ff and 10 becomes 0a.
            stringBuilder.append(String.format("%1$02x", hash[i]));
        }

        return stringBuilder.toString();
    }
}
