package themeres;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard theme apps installed on the device, by package name.
 */
public final class InstalledThemes {
    public static InstalledThemes instance;

    public final List<String> packages = new ArrayList<>();
}
