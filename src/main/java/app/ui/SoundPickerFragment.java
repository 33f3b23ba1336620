/*
 * Shows the local keyboard sounds in a two-column grid. onCreate reads the chosen sound id from
 * the default preferences into a static field. On the first onCreateView, the fragment reads a
 * JSON config from assets and makes sure the shared SoundManager has loaded its sounds. It then
 * keeps each config entry of type "0" whose id matches a loaded sound, copying the entry's name
 * and preview onto that sound. All matched sounds are merged into a single group, cached in
 * soundGroups, and reused by later view creations. If no sound survives, the inflated view is
 * returned with no adapter, so the grid stays empty.
 */
package app.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.list.ResourceAdapter;
import model.SoundData;
import sound.SoundGroup;
import sound.SoundManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoundPickerFragment extends Fragment {
    public View rootView;
    public ResourceAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<SoundGroup> soundGroups;

    public SharedPreferences prefs;
    // Sound
    public static int selectedSoundId;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // The id is stored as a string. A missing value reads as "0", and any value that fails to
        // parse as an integer also leaves 0.
        String id = prefs.getString("pref_sound_id", "0");
        int intID = 0;
        try
        {
            intID = Integer.valueOf(id);
        }
        catch (Exception ex)
        {

        }
        selectedSoundId = intID;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.ai_sound_local, viewGroup, false);

        recyclerView = rootView.findViewById(R.id.recyclerview_foto_sound_local);
        // The groups are built once per fragment instance. A recreated view reuses them and skips
        // the asset read and JSON parsing.
        if (soundGroups == null) {
            AssetManager assets = getContext().getAssets();
            BufferedReader reader = null;
            String json;
            try {
                // Lines are joined without separators, which the JSON parser does not need.
                InputStream stream = assets.open("keyboard_sound_config.json");
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                json = buffer.toString();
            } catch (IOException ex) {
                ex.printStackTrace();
                // After a read failure json is empty. Parsing it then throws inside the later try
                // and is caught, so no groups are built.
                json = "";
            } finally {
                // Closing the reader also closes the asset stream. If open itself failed, reader
                // is still null and there is nothing to close.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            ArrayList<SoundGroup> groups = new ArrayList<>();
            if (json != null) {
                SoundManager manager = SoundManager.Holder.INSTANCE;
                if (manager.soundList == null) {
                    manager.soundList = new ArrayList<>();
                }
                // Sounds are loaded when the list is empty, and reloaded from scratch when fewer
                // than two are present.
                if (manager.soundList.size() == 0) {
                    manager.loadSounds();
                }
                if (manager.soundList.size() < 2) {
                    manager.soundList.clear();
                    manager.loadSounds();
                }
                ArrayList<SoundData> allSounds = manager.soundList;
                // With fewer than 10 loaded sounds the config is not read at all, so groups stays
                // empty and the grid shows nothing.
                if (allSounds != null && allSounds.size() >= 10) {
                    // Sounds are keyed by their id as a string so the config's soundId strings can
                    // look them up directly. If two sounds share an id, the later one wins.
                    HashMap<String, SoundData> soundsById = new HashMap<>();
                    for (int i = 0; i < allSounds.size(); i++) {
                        SoundData sound = allSounds.get(i);
                        soundsById.put("" + sound.id, sound);
                    }
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.has("data")) {
                            JSONArray labels = object.getJSONArray("data");
                            for (int i = 0; i < labels.length(); i++) {
                                SoundGroup group = new SoundGroup();
                                JSONObject label = labels.getJSONObject(i);
                                // Only labels whose labelType is "sound" and that have a subSounds
                                // array become groups. Every other label is skipped.
                                if (label.has("labelType") && "sound".equals(label.getString("labelType"))
                                        && label.has("subSounds")) {
                                    ArrayList<SoundData> subList = new ArrayList<>();
                                    JSONArray subSounds = label.getJSONArray("subSounds");
                                    for (int k = 0; k < subSounds.length(); k++) {
                                        JSONObject subSound = subSounds.getJSONObject(k);
                                        if (subSound.has("soundType")) {
                                            String soundType = subSound.getString("soundType");
                                            // only local sounds (type 0) are listed
                                            if ("0".equals(soundType)) {
                                                // Config entries with an unknown id are dropped.
                                                // Name and preview are written onto the SoundData
                                                // objects held in the manager's own list, not onto
                                                // copies.
                                                SoundData sound = soundsById.get(subSound.getString("soundId"));
                                                if (sound != null) {
                                                    if (subSound.has("soundName")) {
                                                        sound.name = subSound.getString("soundName");
                                                    }
                                                    if (subSound.has("soundPreview")) {
                                                        sound.preview = subSound.getString("soundPreview");
                                                    }
                                                    subList.add(sound);
                                                }
                                            }
                                        }
                                        group.sounds = subList;
                                    }
                                    // A matching label adds a group even when none of its entries
                                    // match. If its subSounds array is empty, the group's sounds
                                    // stay null.
                                    groups.add(group);
                                }
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            ArrayList<SoundGroup> result = null;
            // Every group's sounds are flattened, in config order, into one merged group. With no
            // groups the result stays null. With groups but no sounds it is an empty list.
            if (groups.size() != 0) {
                result = new ArrayList<>();
                SoundGroup merged = new SoundGroup();

                ArrayList<SoundData> soundDatas = new ArrayList<SoundData>();
                for (int i = 0; i < groups.size(); i++) {
                    ArrayList<SoundData> tmpDatas = groups.get(i).sounds;
                    if (tmpDatas != null && tmpDatas.size() > 0) {
                        for(int j = 0; j < tmpDatas.size(); j++) {
                            soundDatas.add(tmpDatas.get(j));
                        }
                    }
                }
                if(soundDatas.size() > 0) {
                    merged.sounds = soundDatas;
                    result.add(merged);
                }
            }
            soundGroups = result;
        }
        // Both the null and the empty result return the bare view.
        if(soundGroups == null || soundGroups.size() == 0) {
            return rootView;
        }
        adapter = new ResourceAdapter(this, soundGroups);
        recyclerView.setAdapter(adapter);
        // The grid has two spans, and SoundSpanSizeLookup gives each item one of them, so two
        // sounds fit per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new SoundSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        return rootView;
    }
}
