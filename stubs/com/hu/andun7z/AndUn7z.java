/*
 * Stand-in for AndUn7z, a native 7z extractor whose library (libun7z.so) this build has none of.
 * It unpacks a 7z archive from the app's assets with Apache Commons Compress.
 */
package com.hu.andun7z;

import android.content.Context;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AndUn7z {

    /**
     * Extracts every file of the asset archive into outDir, which is made when missing.
     */
    public static void extractAssets(Context context, String assetName, String outDir) throws IOException {
        File archive = File.createTempFile("un7z", ".7z", context.getCacheDir());
        try {
            try (InputStream in = context.getAssets().open(assetName);
                 OutputStream out = new FileOutputStream(archive)) {
                copy(in, out);
            }
            try (SevenZFile sevenZ = new SevenZFile(archive)) {
                SevenZArchiveEntry entry;
                while ((entry = sevenZ.getNextEntry()) != null) {
                    File target = new File(outDir, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    try (InputStream in = sevenZ.getInputStream(entry);
                         OutputStream out = new FileOutputStream(target)) {
                        copy(in, out);
                    }
                }
            }
        } finally {
            archive.delete();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
