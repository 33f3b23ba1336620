/*
 * Shows the emoji pack picker as a two-column grid whose first cell is the system default and
 * whose other cells come from the pack list delivered through the EmojiPackageManager callbacks.
 * The fragment registers itself with the manager in onCreate and keeps the latest list in
 * mEmojisList. The adapter reads that list on every count and bind, so each callback only has to
 * swap the list and redraw. Tapping a cell does one of three things: it walks the user through
 * enabling the input method, opens a detail page for a pack whose package is not installed, or
 * makes the pack current, clears cached keyboard views and opens the keyboard preview.
 */
package ai.keyboard.ime.emoji;

import ai.keyboard.ime.ui.MainActivity;
import ai.keyboard.ime.ui.ThemeDetailActivityEmoji;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardViewCleaner;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.AppSettings;
import app.util.AppUtils;
import app.util.FileCopier;
import app.util.KeyboardSetupHelper;
import app.util.LocalThemeCheck;
import app.ui.ViewSwitcher;
import dialog.SetupDialog;

import support.ImeStatusChecker;

import java.util.List;

public class EmojisFragment extends Fragment implements EmojiPackageManager.EmojiCallBack {

    private static final String TAG = "StickersFragment";
    private EmojisAdapter mEmojisAdapter;
    private List<EmojiPackageBean> mEmojisList;
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Preview height as a percentage of the cell width. It is set in onCreate before any holder is
     * built and read by getItemHeight.
     */
    private double imageRate;
    /**
     * Name of the pack last chosen here, or SystemDefault for the default cell; it is written on
     * each selection made in this class.
     */
    private String selectedEmojiName;

    /**
     * Builds the decoration that adds the dimension-resource spacing above the first grid row.
     */
    private SpaceItemDecoration getItemDecoration() {
        int space = getResources().getDimensionPixelSize(R.dimen.ai_main_recycler_view_space);
        return new SpaceItemDecoration(space);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached context is kept for inflating cells and for starting the detail activity
        // from the adapter's click handler.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists, so a list may arrive while mEmojisAdapter
        // is still null. The callbacks store it in mEmojisList, and the adapter shows it once it
        // is attached, because getItemCount reads that field.
        EmojiPackageManager.getInstance().registerEmojiPack(EmojisFragment.this, getContext());
        // imageRate must be set here, before onCreateView, because each holder's constructor sizes
        // its preview from it.
        initImageRate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ai_fragment_emojis, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Two columns, and the lookup below gives every position one span, so each row holds two
        // cells and the default cell shares the top row with the first pack.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(getItemDecoration());
        mEmojisAdapter = new EmojisAdapter();
        recyclerView.setAdapter(mEmojisAdapter);
        // On each finger-down the listener hides the soft keyboard if it appears open. It returns
        // false so the RecyclerView still scrolls and delivers clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MainActivity mainActivity = (MainActivity) getContext();
                    if (null == mainActivity) {
                        return false;
                    }
                    View mainView = mainActivity.drawerLayout;
                    //可操作窗口的高度
                    int screenHeight = mainView.getBottom();
                    // tabIndex keeps the largest bottom edge of the drawer layout seen so far,
                    // which is the height the visible frame is measured against.
                    if (mainActivity.tabIndex < screenHeight) {
                        mainActivity.tabIndex = screenHeight;
                    }
                    //获取软件盘的高度
                    Rect r = new Rect();
                    //获取屏幕内容的可视区域
                    mainView.getWindowVisibleDisplayFrame(r);
                    //获取屏幕的密度
                    DisplayMetrics displayMetrics = mainView.getResources().getDisplayMetrics();
                    float density = displayMetrics.density;
                    // The keyboard counts as open when the visible frame ends more than 100 dp
                    // above that height. For example, at density 2.75 the limit is 275 px, so
                    // tabIndex 2000 and r.bottom 1200 give 800 and the keyboard is hidden.
                    boolean isHideKeyboard = (mainActivity.tabIndex - r.bottom) > (100 * density);
                    if (isHideKeyboard) {
                        ((InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(recyclerView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLocalResponse(List<EmojiPackageBean> emojisPackList) {
        // The list reference is kept as given, and the grid is redrawn only if onCreateView has
        // already built the adapter; otherwise the stored list shows once the adapter is first
        // attached.
        mEmojisList = emojisPackList;
        if (mEmojisAdapter != null) {
            mEmojisAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRemoteResponse(List<EmojiPackageBean> emojisPackList) {
        // The list is replaced even when it is null or empty, and the grid is redrawn either way,
        // since getItemCount reads the list.
        mEmojisList = emojisPackList;
        if (mEmojisAdapter != null) {
            mEmojisAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing rebinds every cell, which re-reads the current pack and checks again whether
        // each package is installed, so changes made while the screen was away show up.
        if (mEmojisAdapter != null) {
            mEmojisAdapter.notifyDataSetChanged();
        }

        //检查当前使用的emoji是否已被卸载
        EmojiPackageManager.getInstance().checkCurEmojiIsUninstall();
    }

    /**
     * Redraws the grid and opens the keyboard preview, both only once the adapter exists, and the
     * preview only while the fragment has its activity.
     */
    public void refreshEmojisStat() {
        if (mEmojisAdapter != null) {
            mEmojisAdapter.notifyDataSetChanged();
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.openKeyboardPreview();
            }
        }
    }

    /**
     * Replaces the adapter with a fresh one so every cell is rebuilt. If this is called before
     * onCreateView, recyclerView is null and the resulting exception is caught and printed.
     */
    public void refreshFragment() {

        try {
            mEmojisAdapter = new EmojisAdapter();
            recyclerView.setAdapter(mEmojisAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps position 0 to the system default cell and position p to list entry p - 1. The count
     * carries one position past the end of the list, which binds as a hidden cell.
     */
    public class EmojisAdapter extends RecyclerView.Adapter<EmojisAdapter.ItemViewHolder> {

        private final int AD_ITEM = -1;
        private final int THEME_ITEM = 0;

        private EmojisAdapter() {
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // getItemViewType only returns THEME_ITEM, so every holder is built from the emoji
            // item layout.
            View view = null;
            switch (viewType) {
                case THEME_ITEM:
                    view = LayoutInflater.from(EmojisFragment.this.mContext).inflate(R.layout.ai_item_main_emoji, viewGroup, false);
                    break;
                case AD_ITEM:
                    break;
            }
            return new ItemViewHolder(view, viewType);

        }

        @Override
        public int getItemViewType(int position) {
            return THEME_ITEM;
        }

        @Override
        public int getItemCount() {
            // With a null list the count is 2: the default cell and one hidden cell. With three
            // packs it is 5, and position 4 maps to index 3, which is past the list, so that cell
            // is hidden.
            if (EmojisFragment.this.mEmojisList == null) {
                return 2;
            }
            return 2 + EmojisFragment.this.mEmojisList.size();
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            if (holder.itemType == AD_ITEM) {
                AppSettings.isRemoveAdMarkSet();
                return;
            }
            // The current pack is read once per bind. Null means the system default is in use, and
            // the default cell then shows the selected marker.
            EmojiPackageBean emojiPackage = EmojiPackageManager.getInstance().getCurEmojiPackage();
            if (position == 0) {
                bindDefaultEmojiView(holder, emojiPackage);
                return;
            }
            // Visibility is reset first because a recycled holder may have been hidden at an
            // out-of-range position.
            holder.itemView.setVisibility(View.VISIBLE);
            final int curPosition = position - 1;
            // Positions with no list entry are hidden, so a recycled holder shows no earlier pack
            // and takes no tap.
            if (mEmojisList == null || curPosition >= mEmojisList.size()) {
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            final EmojiPackageBean emojiPackageBean = mEmojisList.get(curPosition);
            //加载emoji预览图
            Uri uri = Uri.parse(emojiPackageBean.getPreviewUrl());
            holder.emojiPreview.setImageURI(uri);

            //加载标题
            holder.emojiTitle.setText(emojiPackageBean.getName());
            //加载下载状态图标
            if (emojiPackageBean.getType() == EmojiPackageBean.EMOJI_PACKAGE_LOCAL) {
                holder.emojiApkFlagView.setVisibility(View.INVISIBLE);
            } else {
                // Asset packs show no flag. Other packs show the current icon when their package
                // is installed and the download icon when it is not, checked again on every bind.
                boolean isInstalled = LocalThemeCheck.isPackageInstalled(getContext(), emojiPackageBean.getPackageName());
                holder.emojiApkFlagView.setVisibility(View.VISIBLE);
                holder.emojiApkFlagView.setImageResource(isInstalled ? R.drawable.ai_theme_item_current : R.drawable.ai_theme_item_download);
            }

            //展示是否是当前选择的emoji
            if (null != emojiPackage && emojiPackage.getId() == emojiPackageBean.getId()) {
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                holder.selectedView.setVisibility(View.INVISIBLE);
            }
            //设置用户操作事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is read at tap time. When the input method is not enabled, a
                    // setup dialog is shown, closing it opens the system input method picker, and
                    // no pack is chosen.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    //如果没有开启第三方输入法，重新引导开启
                    if (!ImeStatusChecker.isImeEnabled(mainActivity.getApplicationContext(), mainActivity.inputMethodManager)) {
                        SetupDialog rulesDialog =
                                new SetupDialog(getContext(), new SetupDialog.DismissListener() {

                                    @Override
                                    public void onDismiss() {
                                        MainActivity mainActivity = (MainActivity) getActivity();
                                        KeyboardSetupHelper.showInputMethodPicker(mainActivity, mainActivity.preferences, mainActivity.inputMethodManager);
                                    }
                                });
                        rulesDialog.show();
                    } else {
                        boolean isInstalled = LocalThemeCheck.isPackageInstalled(getContext(), emojiPackageBean.getPackageName());
                        // A package pack that is not installed opens its detail page instead of
                        // being selected. Asset packs and installed packs are selected directly.
                        if (emojiPackageBean.getType() == EmojiPackageBean.EMOJI_PACKAGE_APK && !isInstalled) {
                            Context context = EmojisFragment.this.mContext;
                            // A tap that AppUtils.isRapidClick reports as rapid is ignored. With
                            // no sample preview URL, nothing opens.
                            if (!AppUtils.isRapidClick()) {
                                Bundle bundle = new Bundle();
                                String samplePreviewUrl = emojiPackageBean.getSamplePreviewUrl();
                                if (samplePreviewUrl != null) {
                                    // The detail page receives the large preview URL, made by
                                    // replacing every "photo" with "bigPreview" in the sample URL,
                                    // and a store details link built from the pack's package name.
                                    bundle.putString("theme_big_image_url", samplePreviewUrl.replace("photo", "bigPreview"));
                                    bundle.putString("theme_download_url", "https://play.google.com/store/apps/details?id=" + emojiPackageBean.getPackageName());
                                    Intent intent = new Intent(context, ThemeDetailActivityEmoji.class);
                                    intent.putExtra("bundle_data_name", bundle);
                                    context.startActivity(intent);
                                }
                            }
                        } else {
                            if (null != mainActivity.inputMethodManager) {
                                // The soft keyboard is dismissed with the toolbar's window token
                                // before the pack is applied and the preview opened.
                                mainActivity.inputMethodManager.hideSoftInputFromWindow(mainActivity.toolbar.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            selectedEmojiName = emojiPackageBean.getName();
                            EmojiPackageManager.getInstance().setCurEmojiPackage(emojiPackageBean);
                            //清空缓存，重新加载emoji主题
                            // Cached keyboard views are cleared before the preview opens, so the
                            // preview is built with the new pack rather than reused views.
                            ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                            KeyboardViewCleaner.clean();
                            // Rebinding moves the selected marker to the chosen pack. It must come
                            // after setCurEmojiPackage, since each bind reads the current pack.
                            notifyDataSetChanged();
                            mainActivity.openKeyboardPreview();
                        }
                    }
                }
            });
        }

        /**
         * Lookups and sizing run only for THEME_ITEM holders, and the preview height is fixed
         * once, when the holder is created.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public int itemType;
            public View itemView;

            public SimpleDraweeView emojiPreview;
            public ImageView selectedView;
            public ImageView emojiApkFlagView;
            public TextView emojiTitle;

            public ItemViewHolder(View itemView, int type) {
                super(itemView);
                this.itemView = itemView;
                this.itemType = type;
                if (type == THEME_ITEM) {
                    emojiPreview = (SimpleDraweeView) itemView.findViewById(R.id.sdv_emoji_preview);
                    //获取图片高宽适配
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.getItemHeight());
                    emojiPreview.setLayoutParams(params);

                    emojiApkFlagView = (ImageView) this.itemView.findViewById(R.id.iv_emoji_apk_flag);
                    emojiTitle = (TextView) this.itemView.findViewById(R.id.tv_emoji_name);
                    selectedView = (ImageView) this.itemView.findViewById(R.id.iv_selected);
                }
            }

            private int getItemHeight() {
                // Each cell is half of the screen width less 44 dp. For example, 1080 px less 132
                // px (44 dp at density 3) gives 474, and 474 times imageRate over 100 is about
                // 336.7, truncated to 336.
                double vWidth = (FileCopier.getScreenWidth(mContext) - FileCopier.dpToPx(mContext, 44)) / 2;
                return (int) (imageRate * vWidth / 100);
            }
        }

        //加载系统默认的emoji布局
        private void bindDefaultEmojiView(final ItemViewHolder holder, final EmojiPackageBean emojiCached) {
            // Visibility is reset because this holder may have been hidden while bound to another
            // position.
            holder.itemView.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse("res:///" + R.drawable.ic_emoji_emoji);
            holder.emojiPreview.setImageURI(uri);

            //设置用户操作事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    //如果没有开启新的输入法，引导开启新的输入法
                    if (!ImeStatusChecker.isImeEnabled(mainActivity.getApplicationContext(), mainActivity.inputMethodManager)) {
                        SetupDialog rulesDialog =
                                new SetupDialog(getContext(), new SetupDialog.DismissListener() {

                                    @Override
                                    public void onDismiss() {
                                        MainActivity mainActivity = (MainActivity) getActivity();
                                        KeyboardSetupHelper.showInputMethodPicker(mainActivity, mainActivity.preferences, mainActivity.inputMethodManager);
                                    }
                                });
                        rulesDialog.show();
                    } else {
                        // The default choice calls setSystemDefaultEmoji instead of setting a
                        // pack, then follows the same cache clearing, redraw and preview steps as
                        // a pack selection.
                        selectedEmojiName = "SystemDefault";
                        if (null != mainActivity.inputMethodManager) {
                            mainActivity.inputMethodManager.hideSoftInputFromWindow(mainActivity.toolbar.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        EmojiPackageManager.getInstance().setSystemDefaultEmoji();
                        //清空缓存，重新加载emoji主题
                        ViewSwitcher.SingletonHolder.INSTANCE.clearCache();
                        KeyboardViewCleaner.clean();
                        notifyDataSetChanged();
                        mainActivity.openKeyboardPreview();
                    }
                }
            });

            // The default cell is marked selected exactly when no current pack is set.
            if (emojiCached == null) {
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                holder.selectedView.setVisibility(View.INVISIBLE);
            }

            holder.emojiApkFlagView.setVisibility(View.INVISIBLE);
            holder.emojiTitle.setText(R.string.system_default);
        }
    }

    /**
     * Called from onCreate; every holder's preview height is derived from this value.
     */
    private void initImageRate() {
        //预览图的高度占宽度的百分比
        imageRate = 71.02803738317758;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Adds a top offset to positions 0 and 1 only, the first row of the two-column grid. A view
     * with no adapter position (-1) gets no offset.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            //只对前两项的上方设置一个偏移量，这样不至于都有偏移量
            int pos = parent.getChildAdapterPosition(view);
            if (mEmojisAdapter == null) {
                return;
            }
            if (pos == 0 || pos == 1) {
                outRect.top = space;
            }
        }
    }
}
