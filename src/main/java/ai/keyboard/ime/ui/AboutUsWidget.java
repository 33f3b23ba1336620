/*
 * Registers an app widget provider that adds nothing, so every broadcast is handled by
 * AppWidgetProvider's inherited behaviour.
 */
package ai.keyboard.ime.ui;

import android.appwidget.AppWidgetProvider;

public class AboutUsWidget extends AppWidgetProvider {
}
