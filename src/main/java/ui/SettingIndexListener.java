package ui;

/**
 * Told about the keyboard's settings panel.
 */
public interface SettingIndexListener {
}
