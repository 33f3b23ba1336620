/*
 * Shows the sounds of all the given groups as one flat list. A tap stores that sound's id as the
 * keyboard sound preference and rebinds every row so the highlight moves to it.
 */
package app.theme.list;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SoundPickerFragment;

import model.SoundData;

import java.util.ArrayList;

import sound.SoundGroup;

/**
 * The key sounds of the sound picker; a tap makes one the keyboard's sound.
 */
public final class ResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SoundPickerFragment fragment;
    public final ArrayList<SoundData> sounds = new ArrayList<>();

    public ResourceAdapter(SoundPickerFragment fragment, ArrayList<SoundGroup> groups) {
        this.fragment = fragment;
        // Groups are flattened once, in their given order; a group's list that changes after
        // construction doesn't reach this list.
        for (SoundGroup group : groups) {
            sounds.addAll(group.sounds);
        }
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_resource_list_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SoundData sound = sounds.get(position);
        // The chosen id is read again on each bind; when nothing has been saved it is 0, so a
        // sound whose id is 0 shows as selected.
        final int selected = PreferenceManager.getDefaultSharedPreferences(holder.itemView.getContext()).getInt("pref_sound_id", 0);
        TextView name = holder.itemView.findViewById(R.id.tv_resource_name);
        name.setText(sound.name);
        holder.itemView.setSelected(sound.id == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply saves in the background but updates the in-memory value at once, so the
                // rebind below already reads the new id.
                PreferenceManager.getDefaultSharedPreferences(v.getContext()).edit().putInt("pref_sound_id", sound.id).apply();
                // Rebinding every row clears the old highlight and sets the new one.
                notifyDataSetChanged();
            }
        });
    }
}
