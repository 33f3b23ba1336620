/*
 * Downloads a language dictionary file, checks its MD5 against the expected value, and tracks
 * progress in three string sets in the listener's SharedPreferences: downloading, waiting and
 * already downloaded. download picks the blocking client or the asynchronous client depending on
 * the calling thread. On failure, the response handler clears the language from the pending sets.
 * On success, it verifies the checksum, renames the file, records the language and broadcasts that
 * a new dictionary exists. A checksum mismatch calls download again, and the attempt counter
 * bounds these retries.
 */
package app.download;

import ai.keyboard.ime.AiApp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.dict.DictInfo;
import dict.DictManager.DictCallback;

import cz.msebera.android.httpclient.Header;
import app.util.FileCopier;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;


public final class DictDownloader {
    /**
     * Counts every call to download on this instance, retries included and across all languages;
     * only the comparison with 3 reads it.
     */
    public int downloadAttempts = 0;

    public final void download(DictInfo info, DownloadListener listener) {
        int attempts = this.downloadAttempts + 1;
        this.downloadAttempts = attempts;
        // The fourth and later calls download nothing; the language is no longer downloading,
        // so a later download tries again.
        if(attempts > 3) {
            // The listener must be a DictCallback, since its prefs hold the state sets. The stored
            // set is copied before editing because SharedPreferences string sets must not be
            // modified in place.
            SharedPreferences prefs = ((DictCallback) listener).prefs;
            Set<String> downloading = new HashSet<>(prefs.getStringSet("foto_dicts_downloading_list", new HashSet<>()));
            downloading.remove(info.language);
            prefs.edit().putStringSet("foto_dicts_downloading_list", downloading).apply();
            return;
        } else {
            String url = info.url;
            // The file goes into the data directory as main_<language>.dict; for example, language
            // "en" gives main_en.dict, which is renamed below to main_en.
            FileAsyncHttpResponseHandler handler = new FileAsyncHttpResponseHandler(new File(FileCopier.getDataPath(), "main_" + info.language + ".dict")) {
                @Override
                public final void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    // Deletes any partial file so a failed download leaves no file behind.
                    if(file != null && file.exists()) {
                        file.delete();
                    }

                    // Clears the language from both the downloading and waiting sets, so it is
                    // neither in progress nor queued; it is not added to the downloaded set.
                    String language = info.language;
                    DictCallback callback = (DictCallback)listener;
                    SharedPreferences.Editor editor = callback.prefs.edit();
                    Set<String> downloading = new HashSet<>(callback.prefs.getStringSet("foto_dicts_downloading_list", new HashSet<>()));
                    if(downloading.contains(language)) {
                        downloading.remove(language);
                    }
                    editor.putStringSet("foto_dicts_downloading_list", downloading).apply();
                    Set<String> waiting = new HashSet<>(callback.prefs.getStringSet("foto_dicts_waiting_download_list", new HashSet<>()));
                    if(waiting.contains(language)) {
                        waiting.remove(language);
                    }
                    editor.putStringSet("foto_dicts_waiting_download_list", waiting).apply();
                }

                @Override
                public final void onSuccess(int statusCode, Header[] headers, File file) {
                    String path = file.getAbsolutePath();
                    byte[] buffer = new byte[1024];
                    String md5 = null;
                    FileInputStream stream = null;
                    try {
                        // Hashes the file in 1024-byte chunks until read returns -1 at end of
                        // stream. Any exception leaves md5 null, which the check below treats as a
                        // mismatch.
                        stream = new FileInputStream(path);
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        while(true) {
                            int read = stream.read(buffer);
                            if(read <= 0) {
                                break;
                            }
                            digest.update(buffer, 0, read);
                        }
                        md5 = FileCopier.toHex(digest.digest());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if(stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Retry the download when the checksum does not match.
                    if(md5 == null || !md5.equalsIgnoreCase(info.md5)) {
                        // The retry reuses this instance, so it raises the same counter and stops
                        // once the limit is passed.
                        DictDownloader.this.download(info, listener);
                        return;
                    }

                    // Strip the extension from the downloaded file name.
                    String name = file.getName();
                    String parent = file.getParent();
                    // Cuts at the first dot, so main_en.dict becomes main_en.
                    String baseName = name.substring(0, name.indexOf("."));
                    if(!name.equals(baseName)) {
                        File source = new File(parent + "/" + name);
                        File target = new File(parent + "/" + baseName);
                        // If a file with the base name already exists, it is kept and the new
                        // download stays under its .dict name.
                        if(!target.exists()) {
                            source.renameTo(target);
                        }
                    }

                    String language = info.language;
                    DictCallback callback = (DictCallback)listener;
                    SharedPreferences.Editor editor = callback.prefs.edit();
                    // Adds the language to the downloaded set before removing it from the waiting
                    // and downloading sets. The downloaded set is always written; the other two
                    // are written only if they contained the language.
                    Set<String> downloaded = new HashSet<>(callback.prefs.getStringSet("foto_dicts_had_download_list", new HashSet<>()));
                    downloaded.add(language);
                    editor.putStringSet("foto_dicts_had_download_list", downloaded).apply();
                    Set<String> waiting = new HashSet<>(callback.prefs.getStringSet("foto_dicts_waiting_download_list", new HashSet<>()));
                    if(waiting.contains(language)) {
                        waiting.remove(language);
                        editor.putStringSet("foto_dicts_waiting_download_list", waiting).apply();
                    }

                    Set<String> downloading = new HashSet<>(callback.prefs.getStringSet("foto_dicts_downloading_list", new HashSet<>()));
                    if(downloading.contains(language)) {
                        downloading.remove(language);
                        editor.putStringSet("foto_dicts_downloading_list", downloading).apply();
                    }

                    // Announces the new dictionary with a broadcast sent through the application
                    // instance.
                    Intent intent = new Intent("ai.keyboard.inputmethod.chatbot.gpt.dictionarypack.aosp.newdict");
                    AiApp.instance.sendBroadcast(intent);
                }
            };
            // A thread without a Looper cannot receive asynchronous callbacks, so there the
            // synchronous client runs the request and the handler on the calling thread.
            if(Looper.myLooper() == null) {
                HttpClients.syncClient.get(url, handler);
            } else {
                HttpClients.asyncClient.get(url, handler);
            }

        }
    }

}
