/*
 * A keyboard panel that inflates a GIF picker made of a tab strip, a pager, and backspace and
 * back-to-keyboard buttons, then styles them from styled attributes with ThemeResources values
 * taking precedence. Two static fields are shared by every instance: tabIcons, which sets the
 * pager's page count and its tab icons, and sharePackages, which gates sharing. Each grid cell
 * shows a PNG preview derived from its GIF URL, and tapping it calls shareGif. On a Fresco
 * disk-cache hit, shareGif copies the cached file into a share/gif folder and sends it to the
 * package in LanguageConfig.lastValue; on a miss it starts a prefetch instead.
 */
package ai.keyboard.ime.ui.gif;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.ui.emoji.PagerSlidingTabStrip;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import app.ui.handlers.AppUtils;
import app.util.FileCopier;
import app.util.LanguageConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import l2.a_2;

import theme.ThemeResources;
import gifshare.DelayedInitTask;
import gifshare.GifItem;
import gifshare.PrefetchSubscriber;
import gifshare.PrefetchToastTask;

public class GifNewShowView extends LinearLayout {
    /**
     * Holds Drawables when all five theme icons exist, otherwise Integer resource ids, so readers
     * must handle both types; being static, the most recently constructed view sets it for every
     * adapter.
     */
    public static Object[] tabIcons;
    /**
     * shareGif reads this list before anything else and shares only when it contains
     * LanguageConfig.lastValue, so it must be non-null by the first share or the contains call
     * throws.
     */
    public static List<String> sharePackages;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager pager;
    public ImageButton backSpaceButton;
    public ImageButton backKeyboardButton;
    public View rootView;
    /**
     * Starts as the styled value and is replaced by the theme's underline color whenever that
     * color is nonzero.
     */
    public int underlineColor;
    /**
     * Bound to the main looper; the touch listener removes pendingRunnable from this handler's
     * queue.
     */
    public Handler mainHandler = new Handler(getContext().getMainLooper());
    public SharedPreferences prefs;

    public GifPageChangeListener pageChangeListener = new GifPageChangeListener();

    public EmptyGifClickListener emptyClickListener = new EmptyGifClickListener();
    public GifLongClickListener longClickListener = new GifLongClickListener();

    public GifTouchListener touchListener = new GifTouchListener();
    public GifPendingRunnable pendingRunnable = new GifPendingRunnable();

    public GifItemClickListener itemClickListener = new GifItemClickListener();

    public DefaultGifClickListener defaultClickListener = new DefaultGifClickListener();

    /**
     * Cleared by the touch listener when a touch ends; pendingRunnable acts only while it is still
     * true.
     */
    public boolean touchActive;

    /**
     * Indexed by pager position; GifPagerAdapter casts each element to a GridView, so it needs at
     * least tabIcons.length GridView entries.
     */
    public ArrayList pageViews;

    public GifNewShowView(Context context) {
        this(context, null);
    }

    public GifNewShowView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.funNewGifViewStyle);
    }

    public GifNewShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // GifPageChangeListener writes the last selected tab into this preferences file.
        prefs = getContext().getSharedPreferences("emoji_preferences", Context.MODE_PRIVATE);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the lookups below search this view's own children.
        rootView = inflater.inflate(R.layout.ai_newgif_layout, this);

        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        backSpaceButton = (ImageButton) rootView.findViewById(R.id.back_space);
        backKeyboardButton = (ImageButton) rootView.findViewById(R.id.back_keyboard);

        // Runs DelayedInitTask from this view's message queue 50 ms later, after the constructor
        // has returned.
        postDelayed(new DelayedInitTask(this),50L);

        // Each read below passes a fallback drawable or color that is used when the style does not
        // set that index.
        TypedArray emojiView = context.obtainStyledAttributes(attrs,
                AppUtils.NewGifAttrs,defStyle, R.style.FuncationNewGif);
        final int key_back = emojiView.getResourceId(5, R.drawable.ai_keyboard_icon_white);
        final int key_delete = emojiView.getResourceId(9, R.drawable.ai_sym_keyboard_delete_holo);
        final int tab_background = emojiView.getResourceId(8, R.drawable.ai_background_tab);
        final int cross_spec = emojiView.getResourceId(10, R.drawable.ai_line_cross_spec);

        final int bgResId = emojiView.getResourceId(6, R.drawable.ai_emoji_ime_bg);
        final int gifColor = emojiView.getColor(7, getResources().getColor(R.color.emoji_background));

        underlineColor = emojiView.getColor(11, getResources().getColor(R.color.new_gif_underline_color));
        final int qmoji_icon = emojiView.getResourceId(3, R.drawable.ic_newgif_qmoji);
        final int cute_monster_icon = emojiView.getResourceId(0, R.drawable.ic_newgif_cute_monster);
        final int dog_icon = emojiView.getResourceId(1, R.drawable.ic_newgif_dog);
        final int etbug_icon = emojiView.getResourceId(2, R.drawable.ic_newgif_etbug);
        final int toast_icon = emojiView.getResourceId(4, R.drawable.ic_newgif_toast);

        // Every attribute has been read into a local by now; the TypedArray must not be touched
        // after recycling.
        emojiView.recycle();

        // A theme color of 0 counts as unset, so a theme cannot use that value to replace the
        // styled underline color.
        int theme_underline_color = ThemeResources.getColor("underlineColor");
        if (theme_underline_color != 0) {
            underlineColor = theme_underline_color;
        }

        Drawable qmoji_icon_drawable = ThemeResources.getDrawable("ic_newgif_qmoji");
        Drawable cute_monster_icon_drawable = ThemeResources.getDrawable("ic_newgif_cute_monster");
        Drawable dog_icon_drawable = ThemeResources.getDrawable("ic_newgif_dog");
        Drawable etbug_icon_drawable = ThemeResources.getDrawable("ic_newgif_etbug");
        Drawable toast_icon_drawable = ThemeResources.getDrawable("ic_newgif_toast");

        // All or nothing: if any one of the five theme drawables is missing, all five tabs fall
        // back to styled resource ids, so theme and styled icons are never mixed.
        if (qmoji_icon_drawable != null && cute_monster_icon_drawable != null &&
                dog_icon_drawable != null && etbug_icon_drawable != null &&
                toast_icon_drawable != null) {
            tabIcons = new Drawable[]{qmoji_icon_drawable, cute_monster_icon_drawable,
                    dog_icon_drawable, etbug_icon_drawable, toast_icon_drawable};
        } else {
            tabIcons = new Integer[]{qmoji_icon, cute_monster_icon, dog_icon, etbug_icon, toast_icon};
        }

        // A styled background other than the default drawable is applied as-is; when it equals the
        // default, the solid gifColor is used instead, so the default drawable itself is never
        // set.
        if (bgResId != R.drawable.ai_emoji_ime_bg) {
            rootView.setBackgroundResource(bgResId);
        } else {
            rootView.setBackgroundColor(gifColor);
        }

        rootView.findViewById(R.id.ai_line_cross_spec_emoji).setBackgroundResource(cross_spec);

        backKeyboardButton.setBackgroundResource(tab_background);
        backSpaceButton.setBackgroundResource(tab_background);

        // For each button a theme drawable, when present, overrides the styled icon; the backspace
        // icon is looked up by an integer key rather than by name.
        Drawable back_keyboard_icon = ThemeResources.getDrawable("back_keyboard_icon");
        if (back_keyboard_icon != null) {
            backKeyboardButton.setImageDrawable(back_keyboard_icon);
        } else {
            backKeyboardButton.setImageResource(key_back);
        }

        Drawable backspace_icon = ThemeResources.getDrawable(6);
        if (backspace_icon != null) {
            backSpaceButton.setImageDrawable(backspace_icon);
        } else {
            backSpaceButton.setImageResource(key_delete);
        }
    }

    public GifListener getmListener() {
        return null;
    }

    public void setmListener(GifListener listener) {
    }

    public interface GifListener {
        void onBackspace();

        void onBackToKeyboard();

        void onDismiss();
    }

    private final class GifPageChangeListener implements ViewPager.k_2 {
        GifPageChangeListener() {
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onPageSelected(int position) {
            // 记住上次选择的tab
            prefs.edit().putInt("last_tab", position).commit();
        }
    }

    private final class GifLongClickListener implements View.OnLongClickListener {
        GifLongClickListener() {
        }

        @Override
        public final boolean onLongClick(final View view) {
            List<String> list = sharePackages;
            return false;
        }
    }

    /**
     * When the action code is 1 or 3 and touchActive is set, it clears the flag and cancels
     * pendingRunnable; returning false lets the view's other touch handling still run.
     */
    private final class GifTouchListener implements View.OnTouchListener {
        GifTouchListener() {
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            int n = event.getAction();
            if ((n == 1 || n == 3) && touchActive) {
                touchActive = false;
                mainHandler.removeCallbacks(pendingRunnable);
            }
            return false;
        }
    }

    /**
     * Acts only if touchActive is still set when it runs; once the touch listener clears the flag
     * and removes it from mainHandler, it never runs.
     */
    private final class GifPendingRunnable implements Runnable {
        GifPendingRunnable() {
        }

        @Override
        public final void run() {
            if (touchActive) {
                List<String> list = sharePackages;
                throw null;
            }
        }
    }

    /**
     * Caches a grid cell's three child views; it is stored as the cell's tag so a recycled cell
     * skips the findViewById calls.
     */
    public static final class GifViewHolder {
        public ImageView backIcon = null;
        public SimpleDraweeView image = null;
        public TextView info = null;
    }

    public static final class GifGridAdapter extends BaseAdapter {
        public List<GifItem> items;
        public Context context;

        /**
         * Items are cast to GifItem in getView, so every element of the raw list must be a
         * GifItem.
         */
        public GifGridAdapter(ArrayList items, Context context) {
            this.items = items;
            this.context = context;
        }

        public final int getCount() {
            return this.items.size();
        }

        public final Object getItem(int position) {
            return this.items.get(position);
        }

        public final long getItemId(int position) {
            // Uses the position as the id; the items have no ids of their own.
            return (long) position;
        }

        /**
         * Inflates and builds a holder only when no view is offered for reuse; a reused view keeps
         * its holder from its tag.
         */
        public final View getView(final int n, View view, ViewGroup viewGroup) {
            if (view == null) {
                final View inflate = View.inflate(this.context, R.layout.ai_gif_gridview_item, null);
                final GifViewHolder gifViewHolder = new GifViewHolder();
                gifViewHolder.image = inflate.findViewById(R.id.gif_draweeview);
                gifViewHolder.info = inflate.findViewById(R.id.gif_textview_info);
                gifViewHolder.backIcon = inflate.findViewById(R.id.gif_imagevew_back);
                inflate.setTag(gifViewHolder);
                view = inflate;
            }
            GifViewHolder gifViewHolder = (GifViewHolder) view.getTag();
            final GifItem gifItem = (GifItem) this.getItem(n);
            // Both overlays are hidden on every bind, so a reused cell shows neither of them.
            gifViewHolder.info.setVisibility(View.GONE);
            gifViewHolder.backIcon.setVisibility(View.GONE);
            final SimpleDraweeView image = gifViewHolder.image;
            final String url = gifItem.url;
            Uri parse = null;
            final int length;
            // The preview swaps the last four characters for ".png", so "cat.gif" becomes
            // "cat.png"; a URL shorter than four characters leaves parse null, and that null is
            // what gets passed to setImageURI.
            if ((length = url.length()) >= 4) {
                parse = Uri.parse(url.substring(0, length - 4) + ".png");
            }
            image.setImageURI(parse);
            // A new listener is attached on each bind and captures this position's item, so a
            // reused cell shares its current GIF; it passes the original URL, not the PNG preview.
            gifViewHolder.image.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    GifNewShowView.shareGif(GifGridAdapter.this.context, gifItem.url);
                }
            });
            return view;
        }
    }

    /**
     * Sends grid item clicks through the same shareGif path, using this view's context.
     */
    private final class GifItemClickListener implements AdapterView.OnItemClickListener {
        GifItemClickListener() {
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GifItem gifItem = (GifItem) parent.getItemAtPosition(position);
            shareGif(GifNewShowView.this.getContext(), gifItem.url);
        }
    }

    /**
     * Shares only from Fresco's main disk cache. On a miss it posts PrefetchToastTask to the main
     * looper, starts a prefetch with a PrefetchSubscriber on AiApp.executor, and returns without
     * sharing during this call.
     */
    public static void shareGif(final Context context, final String uri) {
        if (!sharePackages.contains(LanguageConfig.lastValue)) {
            return;
        }
        final ImageRequest fromUri = ImageRequest.fromUri(uri);
        // The key is built with a null caller context and the default cache key factory, and it is
        // looked up only in the main file cache.
        final CacheKey encodedCacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(fromUri, null);
        final FileBinaryResource fileBinaryResource;
        if ((fileBinaryResource = (FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(encodedCacheKey)) == null) {
            final Handler handler = new Handler(context.getMainLooper());
            final PrefetchToastTask prefetchToastTask = new PrefetchToastTask(context);
            handler.post(prefetchToastTask);
            Fresco.getImagePipeline().prefetchToBitmapCache(fromUri, context).subscribe(new PrefetchSubscriber(context, uri), AiApp.executor);
            return;
        }
        final File cachedFile = fileBinaryResource.getFile();
        final String name = cachedFile.getName();
        // Keeps the base name and swaps the extension, so "abc.tmp" becomes "abc.gif"; a cached
        // name with no dot makes lastIndexOf return -1 and substring throw.
        final String gifName = name.substring(0, name.lastIndexOf(".")) + ".gif";
        File target = null;
        // Picks the destination: the external cache dir's share/gif first, then the external files
        // dir's share/gif; it stays null if storage is not mounted, the context is null, or
        // neither directory is available.
        locateTarget:
        {
            if (Environment.getExternalStorageState().equals("mounted")) {
                if (context == null) {
                    target = null;
                } else {
                    if (context.getExternalCacheDir() != null && context.getExternalCacheDir().getAbsolutePath() != null) {
                        target = new File(context.getExternalCacheDir().getAbsolutePath() + "/share/gif/", gifName);
                        break locateTarget;
                    }
                    if (context.getExternalFilesDir(null) == null || context.getExternalFilesDir(null).getAbsolutePath() == null) {
                        target = null;
                        break locateTarget;
                    }
                    final String shareDirPath = context.getExternalFilesDir(null).getAbsolutePath() + "/share/gif";
                    final File shareDir;
                    // Cleanup runs only on the files-dir fallback path: with 31 entries all 31 are
                    // deleted, while 30 are left alone.
                    if ((shareDir = new File(shareDirPath)).exists() && shareDir.isDirectory()) {
                        final File[] sharedFiles = shareDir.listFiles();
                        final float n = (float) sharedFiles.length;
                        if (n > 30.0f) {
                            // Context.deleteFile only accepts plain names, so clear the old shares directly
                            for (File old : sharedFiles) {
                                old.delete();
                            }
                        }
                    }
                    target = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/share/gif/", gifName);
                    break locateTarget;
                }
            } else {
                target = null;
                break locateTarget;
            }
        }
        if (target == null) {
            return;
        }
        // A file already copied under the same name is sent again without copying.
        if (target.exists() && target.isFile()) {
            sendGifIntent(context, LanguageConfig.lastValue, target);
            return;
        }
        try {
            // An IOException from the copy is only logged, so nothing is sent.
            FileCopier.copyFile(cachedFile, target);
            sendGifIntent(context, LanguageConfig.lastValue, target);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a SEND intent limited to package s, with the file as a file Uri in the stream extra
     * and type image/gif; any exception from startActivity, such as no matching activity, is
     * caught and logged.
     */
    public static void sendGifIntent(final Context context, final String s, final File file) {
        try {
            final Intent intent;
            (intent = new Intent("android.intent.action.SEND")).setFlags(268435456);
            intent.setPackage(s);
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
            intent.setType("image/gif");
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Serves one page per tabIcons entry, with pages taken from pageViews; getItem2 gives the tab
     * strip the icon at each position, either a Drawable or an Integer.
     */
    public final class GifPagerAdapter extends a_2 implements PagerSlidingTabStrip.TabProvider {
        public GifPagerAdapter() {
        }

        @Override
        public final int d() {
            return GifNewShowView.tabIcons.length;
        }

        @Override
        public final void b(ViewGroup container, int position, Object object) {
            // Detaches the stored page view for this position, leaving pageViews intact so the
            // same GridView can be added again later.
            container.removeView((View) pageViews.get(position));
        }

        @Override
        public final Object f(ViewGroup container, int position) {
            // Adds the stored GridView to the container and returns the view itself as the page
            // key.
            final GridView view = (GridView) pageViews.get(position);
            container.addView(view);
            view.getAdapter().getCount();
            return view;
        }

        @Override
        public final boolean g(View view, Object object) {
            // An identity match works because f returns the page view itself as its key.
            return view == object;
        }

        @Override
        public final Object getItem2(int position) {
            return GifNewShowView.tabIcons[position];
        }
    }
}
