/*
 * Handles drawer menu taps. It looks up the tapped item's entry by title in the activity's menu
 * map and acts on that entry's action type, then closes the drawer and reports the tap as handled.
 */
package ai.keyboard.ime.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodInfo;

import app.util.LanguageConfig;

import com.google.android.material.navigation.NavigationView;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Entries are keyed by the menu title, so the lookup depends on the shown title matching a
        // key in the map.
        MainActivity.TabItem tabItem = this.activity.menuItems.get(item.getTitle());
        switch (tabItem.actionType) {
            // Type 1 opens the entry's own target activity.
            case 1:
                Intent intent = new Intent(this.activity, tabItem.targetActivity);
                this.activity.startActivity(intent);
                break;
            // Type 2 acts only when the input method has more than one subtype. It opens language
            // settings in a new task if the first-page flag is set, and otherwise opens the info
            // window activity.
            case 2:
                InputMethodInfo inputMethodInfo = this.activity.inputMethodInfo;
                if (inputMethodInfo != null
                        && inputMethodInfo.getSubtypeCount() > 1) {
                    if (LanguageConfig.firstPageShown) {
                        intent = new Intent(this.activity, LanguageSettingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.activity.startActivity(intent);
                    } else {
                        intent = new Intent(this.activity.activity, KeyboardPipInfoWindowActivity.class);
                        this.activity.startActivity(intent);
                    }
                }
                break;
            // Any other type does nothing except close the drawer.
            default:
                break;
        }
        this.activity.drawerLayout.closeDrawers();
        return true;
    }
}
