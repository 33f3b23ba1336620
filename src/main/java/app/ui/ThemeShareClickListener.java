/*
 * On click, passes the text after the last "=" in the download URL to the store opener. If that
 * throws, it falls back to the full URL in a web browser. A null download URL makes the click do
 * nothing.
 */
package app.ui;

import ai.keyboard.ime.ui.ThemeDetailActivity;

import android.view.View;

import app.theme.ThemeUtils;

import java.util.HashMap;

public final class ThemeShareClickListener implements View.OnClickListener {

    public final ThemeDetailActivity activity;

    public ThemeShareClickListener(ThemeDetailActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {

        boolean bOpenPlayFromWeb = false;

        if(activity.downloadUrl == null) {
            return;
        }
        try {
            // Example: "...?id=pkg.name" gives "pkg.name". A URL with no "=" is passed whole,
            // since lastIndexOf returns -1.
            String strName = activity.downloadUrl.substring(activity.downloadUrl.lastIndexOf("=") + 1,activity.downloadUrl.length() );
            ThemeUtils.openPlayStore(activity, strName);
        } catch(Exception ex) {
            bOpenPlayFromWeb = true;
        }

        if(bOpenPlayFromWeb) {
            ThemeUtils.openWebUrl(activity, activity.downloadUrl);
        }

        if(activity.bigImageUrl != null) {
            int iPos = (activity.bigImageUrl.lastIndexOf("/"));
            // Cuts the text between the last "/" and the last "." of the big image URL, for
            // example ".../theme_12.png" gives "theme_12".
            String strNameAndID = activity.bigImageUrl.substring(iPos+1 , activity.bigImageUrl.lastIndexOf("."));

            HashMap<String, String> conf = new HashMap<>();
            conf.put("themeNameAndId", strNameAndID);
        }

    }
}
