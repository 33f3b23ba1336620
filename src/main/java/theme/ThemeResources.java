package theme;

import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import app.theme.ThemeUtils;
import app.util.AppSettings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * The resources of the keyboard theme that an installed theme package supplies; with none set,
 * the keyboard uses its own resources (every lookup gives null, or 0 for a color).
 */
public final class ThemeResources {
    public APKRescourceUtil resources;

    public static final class Holder {
        public static final ThemeResources INSTANCE = new ThemeResources();
    }

    public void setResources(APKRescourceUtil resources) {
        this.resources = resources;
    }

    /**
     * Loads an installed theme package's resources. They are loaded only once; if no context can
     * be created for the package, they stay unset.
     */
    public void loadPackage(String packageName) {
        if (resources == null) {
            Context packageContext = ThemeUtils.createPackageContext(packageName);
            if (packageContext != null) {
                resources = new APKRescourceUtil(packageContext);
            }
        }
    }

    /**
     * Called where a built-in theme is applied (or before another package's resources are set):
     * the package is forgotten too, so that its later removal doesn't replace the built-in theme.
     */
    public void clearResources() {
        if (resources != null) {
            resources.clear();
        }
        resources = null;
        AppSettings.setCurrentThemePackageName("");
    }

    /** A theme drawable by its place in APKRescourceUtil.resourceNames. */
    public static Drawable getDrawable(int index) {
        APKRescourceUtil theme = Holder.INSTANCE.resources;
        return theme == null ? null : theme.drawables[index];
    }

    public static Drawable getDrawable(String name) {
        APKRescourceUtil theme = Holder.INSTANCE.resources;
        return theme == null ? null : theme.loadDrawable(name);
    }

    /** A theme color given as a string resource such as "#FF112233"; 0 when the theme has none. */
    public static int getColor(String name) {
        APKRescourceUtil theme = Holder.INSTANCE.resources;
        String value = theme == null ? null : theme.loadString(name);
        try {
            return value == null ? 0 : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
