package model;

/**
 * A key sound of the keyboard: its id, its name and a preview image address.
 */
public final class SoundData {
    public final int id;
    public String name;
    public String preview;

    public SoundData(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
