/*
 * Lists the themes of one group in a two-column grid, taking the group title and the theme list
 * from the launching intent. Each cell is marked as in use, downloadable or neither. For users
 * without a subscription, an ad entry is inserted at index 4, and the adapter gives that position
 * its own view type and layout. Each time the window gains focus, the activity checks whether the
 * keyboard is enabled and selected, may show the input method picker once after first setup, and
 * records the result in a shared flag.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import app.theme.ThemeUtils;
import app.ui.CloseClickListener;
import app.ui.SubscribeSpanSizeLookup;
import app.ui.handlers.PreferenceHelper;
import app.util.AppUtils;
import app.util.FileCopier;
import app.util.KeyboardSetupHelper;
import app.util.LanguageConfig;
import app.util.LocalThemeCheck;
import support.ImeStatusChecker;

import java.util.ArrayList;
import java.util.List;

public class ThemeMoreActivity extends Activity {
    public ImageView backButton;
    public RecyclerView recyclerView;

    /**
     * Holds this activity; the adapter and view holders use it as their context.
     */
    public ThemeMoreActivity activity;
    public String groupName;
    public ArrayList<CustomThemeItem> themes;
    /**
     * Read once in onCreate to decide whether to insert the ad entry; the adapter checks the
     * subscription again for each position it types.
     */
    public boolean isProUser;
    public ThemeAdapter adapter;

    public boolean pendingRefresh = false;
    /**
     * Created while the activity is built on the main thread, so the delayed picker call runs
     * there.
     */
    public Handler handler = new Handler();
    public InputMethodManager inputMethodManager;


    public SharedPreferences prefs;
    public SharedPreferences appPrefs;
    /**
     * Theme id read from preferences in onCreate; a theme whose sortOrder equals it is badged as
     * in use.
     */
    public int currentThemeId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The custom title feature has to be requested before setContentView, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ai_theme_more);

        // The title layout is attached only after the content view is set, as the custom title
        // feature requires.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.ai_theme_more_title);

        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.bkcolor));

        this.isProUser = billing.SubscriptionUtil.isSubscribed();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        activity = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Two preference stores are used: the default one supplies the current layout id, and this
        // named one holds the first-setup flag read in onWindowFocusChanged.
        appPrefs = getSharedPreferences("ai.keyboard.ime.pref", Context.MODE_PRIVATE);

        currentThemeId = AppUtils.readKeyboardLayoutId(prefs);

        Intent intent = this.getIntent();
        this.groupName = intent.getStringExtra("groupName");
        this.themes = intent.getParcelableArrayListExtra("themes");
        this.backButton = this.findViewById(R.id.iv_foto_theme_more_back);
        TextView titleBarTextView = this.findViewById(R.id.tv_foto_theme_more_title);
        // A missing group name falls back to a fixed title.
        titleBarTextView.setText((this.groupName == null) ? "Theme More" : this.groupName);
        this.recyclerView = this.findViewById(R.id.recyclerview_foto_theme_more);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        if (!this.isProUser) {
            gridLayoutManager.setSpanSizeLookup(new SubscribeSpanSizeLookup());
            this.recyclerView.setLayoutManager(gridLayoutManager);
            int spacing = this.getResources().getDimensionPixelSize(R.dimen.ai_main_recycler_view_space);
            // Adds half of this spacing above the first row and below the last item; see
            // SpacingDecoration.
            this.recyclerView.addItemDecoration(new SpacingDecoration(spacing));
            // 广告项插入到第 5 个位置，列表不足 4 项时不插入
            if (this.themes != null && this.themes.size() >= 4) {
                // The inserted entry only fills the slot; it is never bound as a theme, because
                // position 4 gets the ad view type for non-subscribers.
                this.themes.add(4, new CustomThemeItem(0));
            }

            if (this.adapter == null) {
                this.adapter = new ThemeAdapter(this.themes);
                this.recyclerView.setAdapter(this.adapter);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        } else {
            // Subscribers get the same grid and spacing, but without the span lookup and without
            // an ad entry.
            this.recyclerView.setLayoutManager(gridLayoutManager);
            int spacing = this.getResources().getDimensionPixelSize(R.dimen.ai_main_recycler_view_space);
            this.recyclerView.addItemDecoration(new SpacingDecoration(spacing));
            if (this.adapter == null) {
                this.adapter = new ThemeAdapter(this.themes);
                this.recyclerView.setAdapter(this.adapter);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        }

        backButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, including loss of focus, so the checks repeat each time the
        // user comes back from the system picker or settings.
        super.onWindowFocusChanged(hasFocus);

        // 检查是否已启用和选中
        boolean isEnabled = ImeStatusChecker.isImeEnabled(this, inputMethodManager);
        boolean isSelected = ImeStatusChecker.isImeDefault(this, inputMethodManager);

        // 仅当已启用但未选中时，才检查首次设置标志以决定是否显示输入法选择器
        if (isEnabled && !isSelected) {
            // 检查首次设置完成标志，使用后即清除
            if (appPrefs.getBoolean("first_setup_is_over", false)) {
                // The flag is cleared before posting, so the picker is shown at most once each
                // time the flag is set, even if focus changes again within the delay.
                PreferenceHelper.putPreference(appPrefs, "first_setup_is_over", false);
                // 延迟显示输入法选择器
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardSetupHelper.showInputMethodPicker(ThemeMoreActivity.this, appPrefs, inputMethodManager);
                    }
                }, 100); // 延迟100毫秒
            }
        }

        // 更新首页显示的标志
        LanguageConfig.firstPageShown = isEnabled && isSelected;
    }
    /**
     * Binds the theme list to grid cells. Position 4 becomes an ad cell for non-subscribers, and
     * every other position is a theme cell.
     */
    public final class ThemeAdapter extends RecyclerView.Adapter {
        public final ThemeMoreActivity themeActivity = ThemeMoreActivity.this;
        public LayoutInflater inflater;
        /**
         * Shares the activity's list, so the ad entry inserted in onCreate is included in the item
         * count.
         */
        public List<CustomThemeItem> items;

        public ThemeAdapter(ArrayList items) {
            this.inflater = LayoutInflater.from(ThemeMoreActivity.this.activity);
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 for the ad cell and -1 for theme cells; the same two values choose the
            // layout in onCreateViewHolder and decide whether the holder looks up its views.
            return (!billing.SubscriptionUtil.isSubscribed() && position == 4) ? 0 : -1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
            // Ad cells bind nothing, because their holders found no views.
            if (holder.viewType == -1) {
                CustomThemeItem item = this.items.get(position);
                // Badge order: a backgroundType of 4 shows the ad-choice icon. Otherwise, the
                // theme in use shows the in-use icon in that same view. The download icon appears
                // only for a non-zero backgroundType whose downloadUrl is not an installed
                // package. Example: a theme with backgroundType 2 that isn't current and isn't
                // installed shows the download icon.
                if (item.backgroundType == 4) {
                    holder.adIcon.setVisibility(View.VISIBLE);
                    holder.adIcon.setImageResource(R.drawable.ai_ad_choice);
                    holder.typeIcon.setVisibility(View.GONE);
                } else {
                    holder.adIcon.setVisibility(View.GONE);
                    // Compared against the id read in onCreate, so the in-use badge doesn't follow
                    // a theme change until the activity is created again.
                    if (item.sortOrder == currentThemeId) {
                        holder.typeIcon.setVisibility(View.GONE);
                        holder.adIcon.setVisibility(View.VISIBLE);
                        holder.adIcon.setImageResource(R.drawable.res_theme_using);
                    } else {
                        if (item.backgroundType == 0) {
                            holder.typeIcon.setVisibility(View.GONE);
                        } else if (LocalThemeCheck.isPackageInstalled(ThemeMoreActivity.this.activity, item.downloadUrl)) {
                            holder.typeIcon.setVisibility(View.GONE);
                        } else {
                            holder.typeIcon.setImageResource(R.drawable.ai_theme_item_download);
                            holder.typeIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }

                if (item.title.startsWith("http://")) {
                    holder.thumbnail.setImageURI(Uri.parse(item.title));
                } else {
                    int drawableId = ThemeUtils.getDrawableId(ThemeMoreActivity.this.activity, item.title);
                    holder.thumbnail.setImageURI(Uri.parse("res:///" + drawableId));
                }

                // The cell's text comes from previewUrl, while title serves only as the image
                // source above.
                holder.nameText.setText(item.previewUrl);
                // Each bind creates a fresh listener for the item at this position, so a recycled
                // cell opens the theme it currently shows.
                holder.itemView.setOnClickListener(new ThemeItemClickListener(this, item));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case -1:
                    view = this.inflater.inflate(R.layout.ai_resource_list_item, parent, false);
                    break;
                case 0:
                    view = this.inflater.inflate(R.layout.ai_theme_ad_container, parent, false);
                    break;
                default:
                    break;
            }

            return new ThemeViewHolder(view, viewType);
        }

        public final class ThemeViewHolder extends RecyclerView.ViewHolder {
            public int viewType;
            public SimpleDraweeView thumbnail;
            public ImageView typeIcon;
            public ImageView adIcon;
            public TextView nameText;

            public ThemeViewHolder(View itemView, int viewType) {
                super(itemView);

                this.viewType = viewType;
                // Ad holders look up nothing: the thumbnail, icons and name stay null.
                if (viewType == -1) {
                    this.thumbnail = itemView.findViewById(R.id.res_theme_center_ic);
                    // If setting the loading placeholder throws or runs out of memory, a plain
                    // color drawable is used instead, so the cell still has a placeholder.
                    try {
                        GenericDraweeHierarchy hierarchy = this.thumbnail.getHierarchy();
                        hierarchy.setPlaceholderImage(R.drawable.ai_image_loading);
                    } catch (Exception | OutOfMemoryError e) {
                        GenericDraweeHierarchy hierarchy = this.thumbnail.getHierarchy();
                        hierarchy.setPlaceholderImage(new ColorDrawable(Color.parseColor("#b3767676")));
                    }

                    // The height is a fixed fraction of one column's width: screen width minus 44
                    // dp, halved, times 71.03 / 100. Example: 1080 px wide at 3x density gives
                    // (1080 - 132) / 2 = 474, and 474 × 0.7103 truncates to 336 px.
                    int itemHeight = (int) ((FileCopier.getScreenWidth(ThemeMoreActivity.this.activity)
                            - FileCopier.dpToPx(ThemeMoreActivity.this.activity, 44.0F)) / 2
                            * 71.02803738317758 / 100.0);
                    // Only the height is fixed; the width matches the parent.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                    this.thumbnail.setLayoutParams(params);
                    this.typeIcon = itemView.findViewById(R.id.iv_foto_theme_type);
                    this.adIcon = itemView.findViewById(R.id.iv_foto_resource_item_type_ad);
                    this.nameText = itemView.findViewById(R.id.res_theme_name);
                }
            }
        }
    }

    /**
     * Adds half the spacing above positions 0 and 1, which form the top row of the two columns,
     * and below the last position; it sets no side offsets or offsets between items.
     */
    public final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            ThemeAdapter adapter = ThemeMoreActivity.this.adapter;
            // Until the adapter is assigned, no offsets are added.
            if (adapter != null) {
                if (position == 0 || position == 1) {
                    outRect.top = this.spacing / 2;
                }

                // Example: with 11 items, position 10 gets the bottom half-spacing.
                if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = this.spacing / 2;
                }

            }
        }
    }
}
