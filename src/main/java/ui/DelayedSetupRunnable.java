package ui;

import ai.keyboard.ime.ui.emoji.AdFaceEmojiView;

import android.content.Context;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Builds the face panel's pages once it is laid out: a grid for each face group, then the list of
 * emoji art; wires its keys and goes back to the page used last.
 */
public final class DelayedSetupRunnable implements Runnable {
    public final AdFaceEmojiView view;

    public DelayedSetupRunnable(AdFaceEmojiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Context context = view.getContext();
        view.pageViews = new ArrayList<>();
        for (int arrayId : AdFaceEmojiView.FACE_ARRAY_IDS) {
            RecyclerView page = new RecyclerView(context);
            page.setLayoutManager(new GridLayoutManager(context, 3));
            page.setAdapter(view.new EmojiAdapter(context.getResources().getStringArray(arrayId)));
            view.pageViews.add(page);
        }
        ListView arts = new ListView(context);
        arts.setAdapter(view.new EmojiArtAdapter(context, view.emojiArts));
        view.pageViews.add(arts);
        view.viewPager.setAdapter(view.new FacePagerAdapter());
        view.tabStrip.setViewPager(view.viewPager);
        view.tabStrip.setOnPageChangeListener(view.pageChangeListener);
        view.backspaceButton.setOnClickListener(view.deleteClickListener);
        view.backspaceButton.setOnLongClickListener(view.longClickListener);
        view.backspaceButton.setOnTouchListener(view.touchListener);
        view.backKeyboardButton.setOnClickListener(view.backToKeyboardClickListener);
        view.viewPager.setCurrentItem(view.prefs.getInt("last_tab_face", 0));
    }
}
