/*
 * Runs once the emoji panel has a layout and fills its pager: page 0 is a grid backed by the
 * recent-emoji adapter, and one more grid follows for each string-array resource in
 * KikatEmojiView.emojiCategoryArrays. Every category adapter is given the history adapter, and the
 * tabs, backspace and keyboard buttons are wired to the view's shared listeners before the tab
 * saved last is reopened.
 */
package helpers;

import ai.keyboard.ime.emoji.EmojiHistoryAdpater;
import ai.keyboard.ime.emoji.RecyclerEmojiGridAdpater;
import ai.keyboard.ime.ui.emoji.KikatEmojiView;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Builds the emoji panel's pages once it is laid out: the recent emojis first, then one page per
 * category; wires its keys and goes back to the page used last.
 */
public final class TabsLayoutRunnable implements Runnable {
    public final KikatEmojiView view;

    public TabsLayoutRunnable(KikatEmojiView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Context context = view.getContext();
        view.pageViews = new ArrayList<>();
        // Built before the category pages, since each category adapter is handed this history
        // adapter.
        view.historyAdapter = new EmojiHistoryAdpater(false, context, view.listener);
        view.pageViews.add(page(context, view.historyAdapter));
        for (int arrayId : KikatEmojiView.emojiCategoryArrays) {
            view.pageViews.add(page(context, new RecyclerEmojiGridAdpater(context.getResources().getStringArray(arrayId),
                    view.underlineColor, context, view.listener, view.historyAdapter)));
        }
        // The pager gets its adapter before the tabs are bound to it and before a saved page is
        // chosen.
        view.pagerAdapter = view.new EmojiPagerAdapter();
        view.pager.setAdapter(view.pagerAdapter);
        view.tabs.setViewPager(view.pager);
        view.tabs.setOnPageChangeListener(view.pageChangeListener);
        view.backSpaceButton.setOnClickListener(view.backClickListener);
        view.backSpaceButton.setOnLongClickListener(view.longClickListener);
        view.backSpaceButton.setOnTouchListener(view.touchListener);
        view.keyboardButton.setOnClickListener(view.switchPageClickListener);
        // When no tab was saved, 1 opens the first category page rather than the recent page at
        // index 0.
        view.pager.setCurrentItem(view.prefs.getInt("last_tab", 1));
    }

    private static RecyclerView page(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView page = new RecyclerView(context);
        // Eight emojis per row on every page.
        page.setLayoutManager(new GridLayoutManager(context, 8));
        page.setAdapter(adapter);
        return page;
    }
}
