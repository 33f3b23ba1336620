package app.font;

/**
 * The keyboard font in use, by its file.
 */
public final class FontStyleStore {
    public static FontStyleStore instance;

    public String currentPath;
}
