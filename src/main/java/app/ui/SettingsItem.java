package app.ui;

/**
 * A tile of the home screen: its title and icon, whether it has a switch and the switch's state;
 * type tells which setting or screen it stands for.
 */
public final class SettingsItem {
    public final int title;
    public final boolean hasSwitch;
    public final int type;
    public final int iconRes;
    public boolean checked;
    public String description;

    public SettingsItem(int title, boolean hasSwitch, int type, int iconRes, boolean checked) {
        this.title = title;
        this.hasSwitch = hasSwitch;
        this.type = type;
        this.iconRes = iconRes;
        this.checked = checked;
    }
}
