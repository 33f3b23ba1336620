/*
 * Installs keyboard dictionaries and tracks each language's state in the private
 * "foto_download_dicts" preferences, using three string sets: downloaded, downloading and waiting.
 * downloadDict is the entry point. A language listed in LanguageConfig.supportedLanguages is
 * unpacked from a bundled 7z asset on a background thread, and any other language goes to
 * queueDownload. queueDownload starts a network download when the device is online, or records the
 * language as waiting when it is offline. loadDictInfos builds the language-to-DictInfo map that
 * queueDownload looks up, from a bundled JSON asset and a server base address.
 */
package app.dict;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dict.DictManager;

import app.util.FileCopier;
import app.util.LanguageConfig;
import app.util.NetworkUtils;

import com.hu.andun7z.AndUn7z;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DictDownloader {
    /**
     * Online: the language is marked as downloading, then fetched using the DictInfo stored under
     * its language code, which is the key loadDictInfos uses. A language absent from the JSON
     * yields null here.
     */
    public static void queueDownload(Context context, SharedPreferences share, HashMap<String, DictInfo> dictInfos, String dict) {
        if (NetworkUtils.isOnline(context)) {
            SharedPreferences.Editor editor = share.edit();
            // The set returned by getStringSet must not be modified in place, so a copy is edited
            // and written back with apply; every other set update in this class follows the same
            // pattern.
            Set<String> downloadingSet = new HashSet<String>(share.getStringSet("foto_dicts_downloading_list", new HashSet<String>()));
            downloadingSet.add(dict);
            editor.putStringSet("foto_dicts_downloading_list", downloadingSet).apply();
            app.download.DictDownloader downloader = new app.download.DictDownloader();
            DictInfo dictInfo = dictInfos.get(dict);
            downloader.download(dictInfo, new DictManager.DictCallback(share));
            return;
        }
        // Offline: the language is only added to the waiting set, and this method starts no
        // download.
        SharedPreferences.Editor editor = share.edit();
        Set<String> waitingSet = new HashSet<String>(share.getStringSet("foto_dicts_waiting_download_list", new HashSet<String>()));
        waitingSet.add(dict);
        editor.putStringSet("foto_dicts_waiting_download_list", waitingSet).apply();
    }

    public static void downloadDict(Context context, String dict) {
        final SharedPreferences share = context.getSharedPreferences("foto_download_dicts", Context.MODE_PRIVATE);
        if (Arrays.asList(LanguageConfig.supportedLanguages).contains(dict)) {
            Set<String> localDictsDownloadedSet = share.getStringSet("foto_dicts_had_download_list", new HashSet<String>());
            Set<String> localDictsDownloadingSet;
            // A language already in the downloaded or downloading set is skipped, so repeat calls
            // never start the same work twice.
            if (localDictsDownloadedSet.contains(dict)) {
                return;
            }
            if (share.getStringSet("foto_dicts_downloading_list", new HashSet<String>()).contains(dict)) {
                return;
            }
            // The language is marked as downloading on the calling thread, before the worker
            // starts, so a second call made in the meantime returns at the check just above.
            localDictsDownloadingSet = new HashSet<String>(share.getStringSet("foto_dicts_downloading_list", new HashSet<String>()));
            localDictsDownloadingSet.add(dict);
            share.edit().putStringSet("foto_dicts_downloading_list", localDictsDownloadingSet).apply();
            new Thread(new Runnable() {
                @Override
                public final void run() {

                    try {
                        // Unpacks main_<language>.7z from the app's assets into the data path.
                        // Only after this succeeds is the language added to the downloaded set and
                        // the new-dictionary broadcast sent.
                        AndUn7z.extractAssets(context, "main_" + dict + ".7z", FileCopier.getDataPath());
                        SharedPreferences.Editor editor = share.edit();
                        Set<String> downloadedSet = new HashSet<String>(share.getStringSet("foto_dicts_had_download_list", new HashSet<String>()));
                        downloadedSet.add(dict);
                        editor.putStringSet("foto_dicts_had_download_list", downloadedSet).apply();
                        Intent intentMain = new Intent("ai.keyboard.inputmethod.chatbot.gpt.dictionarypack.aosp.newdict");
                        AiApp.instance.sendBroadcast(intentMain);

                    } catch (Exception e) {
                        e.printStackTrace();

                        SharedPreferences.Editor editor = share.edit();
                        Set<String> downloadingSet = new HashSet<String>(share.getStringSet("foto_dicts_downloading_list", new HashSet<String>()));
                        if (downloadingSet.contains(dict)) {
                            downloadingSet.remove(dict);
                        }
                        editor.putStringSet("foto_dicts_downloading_list", downloadingSet).apply();

                    }  catch(UnsatisfiedLinkError e) {
                        SharedPreferences.Editor editor = share.edit();
                        Set<String> downloadingSet = new HashSet<String>(share.getStringSet("foto_dicts_downloading_list", new HashSet<String>()));
                        if (downloadingSet.contains(dict)) {
                            downloadingSet.remove(dict);
                        }
                        editor.putStringSet("foto_dicts_downloading_list", downloadingSet).apply();

                    } catch(OutOfMemoryError e) {
                        SharedPreferences.Editor editor = share.edit();
                        Set<String> downloadingSet = new HashSet<String>(share.getStringSet("foto_dicts_downloading_list", new HashSet<String>()));
                        if (downloadingSet.contains(dict)) {
                            downloadingSet.remove(dict);
                        }
                        editor.putStringSet("foto_dicts_downloading_list", downloadingSet).apply();


                    }
                }
            }).start();
        }
        if (share.getStringSet("foto_dicts_had_download_list", new HashSet<String>()).contains(dict)) {
            return;
        }
        // apply updates the in-memory preferences at once, so a supported language that was just
        // marked as downloading normally returns here. In practice, only languages outside the
        // supported list reach queueDownload.
        if (share.getStringSet("foto_dicts_downloading_list", new HashSet<String>()).contains(dict)) {
            return;
        }
        // The JSON asset is read and parsed again on every call that gets this far.
        queueDownload(context, share, loadDictInfos(context), dict);
    }

    /**
     * Later entries for the same language replace earlier ones. An error in one entry ends the
     * loop, and only the entries read before it are kept.
     */
    public static HashMap<String, DictInfo> loadDictInfos(Context ctx) {
        HashMap<String, DictInfo> dictInfos = new HashMap<>();
        String ret = null;
        String szText = "";
        // The whole file is joined into one string without line breaks; the reader is closed
        // however the try ends.
        try (BufferedReader bufReader = new BufferedReader(
                new InputStreamReader(ctx.getResources().getAssets().open("dict_urls.json")))) {
            while (true) {
                String line = bufReader.readLine();
                if (line == null) {
                    break;
                }
                szText = szText + line;
            }
            ret = szText;
        }  catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base address comes from the dict_server_url preference, falling back to the string
        // resource of the same name when the preference is unset.
        String base = PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString("dict_server_url", ctx.getString(R.string.dict_server_url));
        try {
            JSONArray entries = new JSONObject(ret).getJSONArray("data");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = (JSONObject) entries.get(i);
                String dictName = entry.getString("dictName");
                // A relative address is taken from the dictionary server the settings name.
                String url = new URL(new URL(base), entry.getString("downloadurl")).toString();
                String lang = entry.getString("language");
                String version = entry.getString("version");
                String md5 = entry.getString("md5");
                // The constructor takes the checksum first and the language second, which differs
                // from the field order.
                DictInfo dictInfo = new DictInfo(md5, lang, url);
                dictInfos.put(lang, dictInfo);
            }
        }  catch (JSONException | MalformedURLException e) {
            e.printStackTrace();
        }
        return dictInfos;
    }

}
