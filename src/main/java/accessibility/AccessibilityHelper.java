/*
 * Reports whether touch exploration is turned on, asking the system accessibility service through
 * the app instance on each call; a missing service counts as off.
 */
package accessibility;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Whether the user explores the screen by touch.
 */
public final class AccessibilityHelper {
    public static final AccessibilityHelper instance = new AccessibilityHelper();

    public boolean isOn() {
        AccessibilityManager manager = (AccessibilityManager) AiApp.instance.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isTouchExplorationEnabled();
    }
}
