package support;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Whether this app's keyboard is enabled in the system and chosen as the current input method.
 * Nothing is cached: each call asks the system.
 */
public final class ImeStatusChecker {

    public static InputMethodInfo findInputMethodInfo(InputMethodManager imm, String packageName) {
        for (InputMethodInfo info : imm.getInputMethodList()) {
            if (info.getPackageName().equals(packageName)) {
                return info;
            }
        }
        return null;
    }

    public static boolean isImeEnabled(Context context, InputMethodManager imm) {
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImeDefault(Context context, InputMethodManager imm) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = current == null ? null : ComponentName.unflattenFromString(current);
        return component != null && component.getPackageName().equals(context.getPackageName());
    }

    /**
     * Called when the user may have changed the input method settings; the checks above read the
     * system anew each time, so there is nothing to reload.
     */
    public static void refresh(Context context, InputMethodManager imm) {
    }
}
