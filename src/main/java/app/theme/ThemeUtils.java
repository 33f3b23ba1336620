/*
 * Helpers for theme data and platform actions. The main path is buildThemeGroups. It calls
 * parseThemeGroups, which reads an online json of labeled groups, resolves type 0 entries against
 * the combined preset and custom list from ThemeRepository, and builds new items for type 3 and
 * type 4 entries. buildThemeGroups then regroups these into a downloaded group and a built-in
 * group. readJsonFile and parseThemeItems load the saved custom themes that ThemeRepository uses.
 * The other methods open store or web pages, look up resources and create package contexts.
 */
package app.theme;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Patterns;

import androidx.fragment.app.FragmentActivity;

import app.util.AppSettings;
import app.util.AppUtils;
import app.util.LocalThemeCheck;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeUtils {

    /**
     * First opens the details page with the intent pinned to the com.android.vending package. If
     * starting it throws, for example when that app is absent, it retries the same URL without a
     * package so any handler such as a browser can take it. A second failure is only logged.
     */
    public static void openPlayStore(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // NEW_TASK allows the activity to be started from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Looks up a drawable by name in the fixed application package. getIdentifier returns 0 when
     * nothing matches, and any exception also gives 0.
     */
    public static int getDrawableId(Context context, String name) {
        try {
            Resources resources = context.getResources();
            return resources.getIdentifier(name, "drawable", "ai.keyboard.inputmethod.chatbot.gpt");
        } catch (Exception e) {

        }

        return 0;
    }

    public static final int defaultValue = 0;

    /**
     * Returns null for a null name, and also when the package cannot be found.
     * CONTEXT_IGNORE_SECURITY asks the platform to skip its security restrictions when it builds
     * the other package's context.
     */
    public static Context createPackageContext(String packageName) {
        if (packageName == null) {
            return null;
        }
        Context packageContext = null;
        try {
            packageContext = AiApp.instance.createPackageContext(packageName,
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageContext;
    }

    /**
     * Gives the app's internal files directory as a string. readJsonFile uses it only to check
     * that a file exists before opening it.
     */
    public static String getFilesDirPath() {
        StringBuilder sb = new StringBuilder();
        sb.append(AiApp.instance.getFilesDir());
        return sb.toString();
    }


    /**
     * Reads the string resource named foto_theme_id from the context's own package. Returns null
     * when the resource does not exist or the lookup throws.
     */
    public static String readThemeId(Context context) {
        String id = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            Resources resources = packageManager.getResourcesForApplication(context.getPackageName());
            int resId = resources.getIdentifier("foto_theme_id", "string", context.getPackageName());
            if (resId != 0) {
                id = resources.getString(resId);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Returns null, not an empty list, when parsing gives no groups. Otherwise it returns at most
     * two groups, which may leave the list empty. For example, a group holding items of type 3
     * (installed), type 3 (not installed), type 0 and type 4 gives a downloaded group with one
     * item, then a built-in group with one item.
     */
    public static ArrayList<ThemeGroup> buildThemeGroups(FragmentActivity app, String json) {
        ArrayList<ThemeGroup> groups = parseThemeGroups(json);
        if (groups.size() == 0) {
            return null;
        }
        ArrayList<ThemeGroup> fullGroups = new ArrayList<>();

        ThemeGroup downItemGroup = new ThemeGroup();
        // Both group names come from string resources, so they follow the device language rather
        // than the json labels.
        downItemGroup.name = app.getApplicationContext().getString(R.string.ai_group_name_down);
        ArrayList<CustomThemeItem> downItems = new ArrayList<>();

        ThemeGroup preInstalledGroup = new ThemeGroup();
        preInstalledGroup.name = app.getApplicationContext().getString(R.string.ai_group_name_pre_intalled);
        ArrayList<CustomThemeItem> preInstalledItems = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ThemeGroup group = groups.get(i);
            ArrayList<CustomThemeItem> items = group.items;
            if (items != null && items.size() > 0) {
                for (int j = 0; j < items.size(); j++) {
                    CustomThemeItem item = items.get(j);
                    // For type 3 items, downloadUrl holds the package name taken from
                    // themePackageName, so this asks whether that theme package is installed.
                    // Items of type 4, and groups with no items, add nothing here.
                    if (item.backgroundType == 3) {
                        boolean isInstall = LocalThemeCheck.isPackageInstalled(app, item.downloadUrl);
                        if (isInstall) {
                            downItems.add(item);
                        }
                    } else if (item.backgroundType == 0) {
                        preInstalledItems.add(item);
                    }
                }
            }
        }

        // Each group is added only if it has items, and the downloaded group always comes first.
        if (downItems.size() > 0) {
            downItemGroup.items = downItems;
            fullGroups.add(downItemGroup);
        }
        if (preInstalledItems.size() > 0) {
            preInstalledGroup.items = preInstalledItems;
            fullGroups.add(preInstalledGroup);
        }

        return fullGroups;
    }

    /**
     * Never returns null. On any exception it stops and returns the groups collected so far, which
     * makes partial results possible.
     */
    public static ArrayList<ThemeGroup> parseThemeGroups(String jsonOnline) {
        ArrayList<ThemeGroup> groups = new ArrayList<>();
        // preset themes followed by custom themes
        ArrayList<CustomThemeItem> presetThemeItems = ThemeRepository.InstanceHolder.instance.getPresetThemes();

        // check theme data ready
        if (presetThemeItems == null || presetThemeItems.size() < 6) {
            // Fewer than six entries means the built-in themes are not loaded, so type 0
            // references could not be resolved.
            return groups;
        }

        // map theme id to item
        HashMap<String, CustomThemeItem> names = new HashMap<>();
        for (int i = 0; i < presetThemeItems.size(); i++) {
            CustomThemeItem item = presetThemeItems.get(i);
            // Keys are sortOrder written as decimal strings, so 3 becomes "3" to match the json
            // themeId string. Custom themes are put after the presets, so one that shares an id
            // with a preset replaces it in the map.
            names.put(item.sortOrder + "", item);
        }
        try {
            JSONObject json = new JSONObject(jsonOnline);
            {
                // A missing data array returns the empty list.
                if (!json.has("data")) {
                    return groups;
                }
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    ThemeGroup themeGroup = new ThemeGroup();

                    JSONObject groupObject = data.getJSONObject(i);
                    if (groupObject.has("labelName")) {
                        themeGroup.name = groupObject.getString("labelName");
                    }

                    // A group without labelType is skipped, even if it has a name.
                    if (!groupObject.has("labelType")) continue;
                    String type = groupObject.getString("labelType");

                    if ("theme".equals(type)) {
                        if (!groupObject.has("subThemes")) {
                            // A theme group without subThemes is still kept, with its empty item
                            // list.
                            groups.add(themeGroup);
                            continue;
                        }
                        ArrayList<CustomThemeItem> items = new ArrayList<>();
                        JSONArray subThemes = groupObject.getJSONArray("subThemes");
                        for (int j = 0; j < subThemes.length(); j++) {
                            JSONObject subTheme = subThemes.getJSONObject(j);
                            CustomThemeItem item;
                            // A sub-theme without themeType is skipped. Types other than 0, 3 and
                            // 4 are ignored too.
                            if (!subTheme.has("themeType")) continue;

                            String subType = subTheme.getString("themeType");

                            // preset and custom theme
                            if ("0".equals(subType)) {
                                // A type 0 entry must have themeId. getString throws JSONException
                                // when it is absent, which ends the whole parse. Unknown ids are
                                // simply dropped.
                                item = names.get(subTheme.getString("themeId"));
                                if (item != null) {
                                    items.add(item);
                                }
                            }
                            // download theme
                            else if ("3".equals(subType)) {
                                item = new CustomThemeItem();
                                item.backgroundType = 3;
                                if (subTheme.has("themeId")) {
                                    // A non-numeric id makes Integer.valueOf throw. The outer
                                    // catch then ends parsing with the groups gathered so far.
                                    item.sortOrder = Integer.valueOf(subTheme.getString("themeId"));
                                }
                                if (subTheme.has("themeName")) {
                                    item.previewUrl = subTheme.getString("themeName");
                                }
                                if (subTheme.has("themePreview")) {
                                    item.title = subTheme.getString("themePreview");
                                    // The preview value fills both title and themeKey, matching
                                    // how the built-in items store their images in these fields.
                                    item.themeKey = subTheme.getString("themePreview");
                                }

                                if (subTheme.has("themePackageName")) {
                                    item.downloadUrl = subTheme.getString("themePackageName");
                                }
                                if (subTheme.has("themeApkAdress")) {
                                    item.zipUrl = subTheme.getString("themeApkAdress");
                                }
                                if (subTheme.has("themeAttr")) {
                                    // extra is set only when themeAttr is exactly "1"; any other
                                    // value leaves it at its default.
                                    if ("1".equals(subTheme.getString("themeAttr"))) {
                                        item.extra = "1";
                                    }
                                }
                                items.add(item);
                            }
                            // ads theme
                            else if ("4".equals(subType)) {
                                // When the remove-ad setting is on, ad items are left out
                                // entirely. A group made only of them ends up with an empty list.
                                if (AppSettings.isRemoveAdMarkSet()) {
                                    continue;
                                }
                                item = new CustomThemeItem();
                                item.backgroundType = 4;

                                if (subTheme.has("themeName")) {
                                    item.previewUrl = subTheme.getString("themeName");
                                }
                                if (subTheme.has("themePreview")) {
                                    item.title = subTheme.getString("themePreview");

                                }
                                if (subTheme.has("themeDownloadUrl")) {
                                    item.zipUrl = subTheme.getString("themeDownloadUrl");
                                }
                                items.add(item);
                            }
                        }
                        themeGroup.items = items;
                        groups.add(themeGroup);
                    }
                    else if ("ad".equals(type)) {
                        groups.add(themeGroup);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return groups;
    }

    /**
     * A JSONException on one element, such as a non-numeric themeId, skips only that element, and
     * the remaining elements are still read.
     */
    public static ArrayList<CustomThemeItem> parseThemeItems(JSONArray jsonArray) {

        ArrayList<CustomThemeItem> items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject json = (JSONObject) jsonArray.get(i);
                CustomThemeItem description = new CustomThemeItem();
                if (json.has("picbackground")) {
                    description.imageUrl = json.getString("picbackground");
                }
                if (json.has("picPre")) {
                    description.title = json.getString("picPre");
                }
                if (json.has("picMenu")) {
                    description.themeKey = json.getString("picMenu");
                }
                if (json.has("themeName")) {
                    description.previewUrl = json.getString("themeName");
                }
                if (json.has("parentId")) {
                    // parentId goes into versionCode and themeId into sortOrder. parseThemeGroups
                    // keys its lookup by sortOrder.
                    description.versionCode = json.getInt("parentId");
                }
                if (json.has("themeId")) {
                    description.sortOrder = json.getInt("themeId");
                }
                if (json.has("type")) {
                    description.backgroundType = json.getInt("type");
                }
                items.add(description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }


    /**
     * Does nothing unless the string matches the platform's web URL pattern. A failed launch is
     * ignored without logging.
     */
    public static void openWebUrl(Context context, String url) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns an empty string when the file is absent or reading fails. Otherwise it returns the
     * file contents decoded as UTF-8. The file is found in the files directory but opened by name
     * through openFileInput, which reads from that same directory.
     */
    public static String readJsonFile(String fileName) {
        File dataFile = new File(ThemeUtils.getFilesDirPath(), fileName + ".json");
        FileInputStream in = null;
        byte[] buffer = null;
        String result = "";
        if (!dataFile.exists())
            return "";
        try {
            in = AiApp.instance.openFileInput(fileName + ".json");
            // The buffer size comes from available(), and a single read call fills it.
            int length = in.available();
            buffer = new byte[length];
            in.read(buffer);
            String encoding = "UTF-8";

            AppUtils.checkCharset(encoding);
            try {
                result = new String(buffer, 0, buffer.length, encoding);
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 is reported as unsupported, it decodes with the platform default
                // charset instead.
                result = new String(buffer, 0, buffer.length);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not reading succeeded, and a failed close
            // is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
