/*
 * Opens ThemeMoreActivity for one theme group, sending the group's name as "groupName" and its
 * items as the "themes" parcelable list.
 */
package app.theme.list;

import ai.keyboard.ime.ui.ThemeMoreActivity;

import android.content.Intent;
import android.view.View;

import app.theme.ThemeGroup;

public final class GroupMoreClickListener implements View.OnClickListener {
    public final ThemeListAdapter adapter;
    public final int groupIndex;

    public GroupMoreClickListener(ThemeListAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onClick(View view) {
        // The group is looked up by index at click time, so it reflects whatever adapter.groups
        // holds then.
        ThemeGroup group = adapter.groups.get(groupIndex);
        Intent intent = new Intent(adapter.context, ThemeMoreActivity.class);
        intent.putExtra("groupName", group.name);
        intent.putParcelableArrayListExtra("themes", group.items);
        adapter.context.startActivity(intent);
    }
}
