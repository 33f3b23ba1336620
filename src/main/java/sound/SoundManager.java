package sound;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import model.SoundData;

import java.util.ArrayList;

/**
 * The key sounds the keyboard has, by id: the names listed in R.array.key_sound_names, ids from 0.
 */
public final class SoundManager {
    public ArrayList<SoundData> soundList;

    public static final class Holder {
        public static final SoundManager INSTANCE = new SoundManager();
    }

    public void loadSounds() {
        String[] names = AiApp.instance.getResources().getStringArray(R.array.key_sound_names);
        for (int i = 0; i < names.length; i++) {
            soundList.add(new SoundData(i, names[i]));
        }
    }
}
