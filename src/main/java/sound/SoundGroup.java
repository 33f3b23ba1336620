package sound;

import model.SoundData;

import java.util.ArrayList;

/**
 * Key sounds listed together in the sound picker.
 */
public final class SoundGroup {
    public ArrayList<SoundData> sounds;
}
