/*
 * Lays out theme groups as one flat RecyclerView list with ad slots: a top ad row, group 0, a
 * middle ad row, the remaining groups, and a bottom ad row. Each non-empty group takes a title row
 * and its theme rows. A group with more than eight themes shows only eight of them and ends with a
 * "more" row that opens the full group. getItemCount and getItemViewType map a flat position to a
 * row kind by walking the per-group row counts from getGroupRowCount, and onBindViewHolder walks
 * the same counts again to find the group or theme behind a position.
 */
package app.theme.list;

import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeGroup;
import app.theme.ThemeUtils;
import app.ui.ThemeFragment;
import app.util.AppSettings;
import app.util.FileCopier;
import app.util.LocalThemeCheck;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ThemeFragment fragment;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Every type and bind lookup reads groups.get(0), so positions are only valid while the list
     * holds at least one group.
     */
    public ArrayList<ThemeGroup> groups;
    public SharedPreferences prefs;
    public String tag = ThemeListAdapter.class.getSimpleName();
    /**
     * Holds the last total from getItemCount. getItemViewType recomputes it only while it is 0,
     * and uses it to find the bottom ad row.
     */
    public int cachedItemCount = 0;

    public ThemeListAdapter(ThemeFragment f, ArrayList<ThemeGroup> list) {
        this.fragment = f;
        this.context = f.getContext();
        this.groups = list;
        this.inflater = LayoutInflater.from(this.context);
        this.prefs = f.prefs;
    }

    @Override
    public final int getItemCount() {
        // An empty or null list gives no rows at all, not even the ad rows.
        if (this.groups == null || this.groups.size() == 0) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < this.groups.size(); i++) {
            count += getGroupRowCount(this.groups.get(i));
        }
        // The 3 extra rows are the top, middle and bottom ads. For example, groups of 12 and 3
        // themes give 10 + 4 + 3 = 17 rows.
        this.cachedItemCount = count + 3;
        return this.cachedItemCount;
    }

    /**
     * Returns 0 for the top ad, 1 for the middle ad, 2 for the bottom ad, 3 for a title, 4 for a
     * theme and 5 for a more row. With groups of 12 and 3 themes the layout is: 0 ad, 1 title, 2–9
     * themes, 10 more, 11 middle ad, 12 title, 13–15 themes, 16 bottom ad.
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.cachedItemCount == 0) {
            this.cachedItemCount = getItemCount();
        }
        if (position == 0) {
            return 0;
        }
        if (position == this.cachedItemCount - 1) {
            return 2;
        }
        // For i of 1 or more, start is the first position of group i. It begins at 2 rather than 1
        // so that start + rows for group 0 already steps over the middle ad.
        int start = 2;
        // Group 0 fills positions 1 through its row count, so the next position is the middle ad.
        if (position == getGroupRowCount(this.groups.get(0)) + 1) {
            return 1;
        }
        if (position == 1) {
            return 3;
        }
        // A 10-row group 0 starts at position 1, so its more row is always at position 10.
        if (getGroupRowCount(this.groups.get(0)) == 10 && position == 10) {
            return 5;
        }
        for (int i = 0; i < this.groups.size(); i++) {
            int groupRows = getGroupRowCount(this.groups.get(i));
            // The title of group i + 1 sits at start + rows. The last group has no following
            // title, because its next row is the bottom ad.
            if (i >= this.groups.size() - 1 || position != groupRows + start) {
                // A group's more row is its last row, at start + rows - 1. For group 0 that
                // expression lands on the middle ad, hence the i > 0 test and the separate check
                // at position 10.
                if (i <= 0 || getGroupRowCount(this.groups.get(i)) != 10 || position != (groupRows + start) - 1) {
                    start += groupRows;
                } else {
                    return 5;
                }
            } else {
                return 3;
            }
        }
        // Any position not matched as an ad, a title or a more row is a theme row.
        return 4;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 share one ad layout, and an unknown type returns null.
        switch (viewType) {
            case 1:
                return new TopAdViewHolder((ViewGroup) this.inflater.inflate(R.layout.ai_theme_ad_item_middle, parent, false));
            case 2:
            case 0:
                return new AdViewHolder((ViewGroup) this.inflater.inflate(R.layout.ai_theme_ad_item, parent, false));
            case 3:
                return new TitleViewHolder((ViewGroup) this.inflater.inflate(R.layout.ai_theme_selection_title, parent, false));
            case 4:
                return new ThemeItemViewHolder((ViewGroup) this.inflater.inflate(R.layout.ai_resource_list_item, parent, false));
            case 5:
                return new MoreViewHolder((ViewGroup) this.inflater.inflate(R.layout.ai_theme_selection_more, parent, false));
            default:
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        int viewType = getItemViewType(position);
        if (viewType != 0) {
            if (viewType == 1) {
                TopAdViewHolder topAdHolder = (TopAdViewHolder) h;
                AppSettings.isRemoveAdMarkSet();
            } else if (viewType != 2) {
                int groupIndex = 0;
                if (viewType != 3) {
                    if (viewType == 4) {
                        ThemeItemViewHolder holder = (ThemeItemViewHolder) h;
                        CustomThemeItem item = null;
                        // With groups of 12 and 3 themes, position 5 maps to item 3 of group 0 (5
                        // - 2), and position 14 maps to item 1 of group 1 (14 - 12 - 1).
                        int lastGroupEnd = 2;
                        int index = 0;
                        while (true) {
                            if (index >= this.groups.size()) {
                                break;
                            }
                            ThemeGroup group = this.groups.get(index);
                            // For later groups, startIndex is one past the group's last row. For
                            // group 0 it is one past the middle ad, which is why that branch tests
                            // startIndex - 1.
                            int startIndex = getGroupRowCount(group) + lastGroupEnd;
                            if (index == 0) {
                                if (position >= startIndex - 1) {
                                    lastGroupEnd = startIndex;
                                    index++;
                                } else {
                                    // Group 0's title is at position 1, so its first theme is at
                                    // position 2.
                                    item = group.items.get(position - 2);
                                    break;
                                }
                            } else if (position >= startIndex) {
                                lastGroupEnd = startIndex;
                                index++;
                            } else {
                                item = group.items.get((position - lastGroupEnd) - 1);
                                break;
                            }
                        }
                        if (item != null) {
                            int backgroundType = item.backgroundType;
                            // The badge is cleared first, so a recycled holder shows it only on
                            // the not-installed branch below.
                            holder.newBadge.setVisibility(View.GONE);
                            // Precedence runs in this order. An ad item (background type 4) shows
                            // the ad-choice mark. Otherwise, the theme whose sortOrder equals
                            // ThemeFragment.keyboardLayout shows the in-use mark in the same slot.
                            // Otherwise, only a non-zero background type can show the download
                            // icon.
                            if (backgroundType == 4) {
                                holder.adIcon.setVisibility(View.VISIBLE);
                                holder.adIcon.setImageResource(R.drawable.ai_ad_choice);
                                holder.typeIcon.setVisibility(View.GONE);
                            } else {
                                holder.adIcon.setVisibility(View.GONE);
                                if (item.sortOrder == ThemeFragment.keyboardLayout) {
                                    holder.typeIcon.setVisibility(View.GONE);
                                    holder.adIcon.setVisibility(View.VISIBLE);
                                    holder.adIcon.setImageResource(R.drawable.res_theme_using);
                                } else {
                                    if (backgroundType == 0) {
                                        holder.typeIcon.setVisibility(View.GONE);
                                    } else if (!LocalThemeCheck.isPackageInstalled(this.context, item.downloadUrl)) {
                                        holder.typeIcon.setImageResource(R.drawable.ai_theme_item_download);
                                        holder.typeIcon.setVisibility(View.VISIBLE);
                                        if ("1".equals(item.extra)) {
                                            holder.newBadge.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.newBadge.setVisibility(View.GONE);
                                        }
                                    } else {
                                        holder.typeIcon.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if (item.title.startsWith("http://")) {
                                holder.previewImage.setImageURI(Uri.parse(item.title));
                            } else {
                                holder.previewImage.setImageURI(
                                        Uri.parse("res:///" + ThemeUtils.getDrawableId(this.fragment.getActivity(), item.title)));
                            }
                            // The label shows previewUrl, because title holds the image source.
                            holder.nameText.setText(item.previewUrl);
                            holder.itemView.setOnClickListener(new ThemeListClickListener(this, item));
                            return;
                        }
                        return;
                    } else if (viewType == 5) {
                        MoreViewHolder moreHolder = (MoreViewHolder) h;
                        int noGroup = -1;
                        int rowEnd = 2;
                        // The more-row positions match getItemViewType: position 10 for group 0,
                        // and rowEnd - 1 for a later 10-row group. rowEnd starts at 2 to account
                        // for the top and middle ads.
                        if (getGroupRowCount(this.groups.get(0)) == 10 && position == 10) {
                            groupIndex = 0;
                        } else {
                            int index = 0;
                            while (true) {
                                if (index >= this.groups.size()) {
                                    groupIndex = noGroup;
                                    break;
                                }
                                int groupSize = getGroupRowCount(this.groups.get(index));
                                rowEnd += groupSize;
                                if (index <= 0 || groupSize != 10 || position != rowEnd - 1) {
                                    index++;
                                } else {
                                    groupIndex = index;
                                    break;
                                }
                            }
                        }
                        if (groupIndex != -1) {
                            moreHolder.moreContainer.setOnClickListener(new GroupMoreClickListener(this, groupIndex));
                        }
                    }
                } else {
                    TitleViewHolder titleHolder = (TitleViewHolder) h;
                    int titleGroup = -1;
                    int rowEnd = 2;
                    // Position 1 is group 0's title. Every later title sits right after the
                    // previous group ends, at rowEnd, so a match at index gives the title of group
                    // index + 1. For example, with groups of 12 and 3 themes, rowEnd after group 0
                    // is 12, which is the title of group 1.
                    if (position != 1) {
                        int index = 0;
                        while (true) {
                            if (index >= this.groups.size()) {
                                break;
                            }
                            rowEnd += getGroupRowCount(this.groups.get(index));
                            if (position == rowEnd) {
                                titleGroup = index + 1;
                                break;
                            }
                            index++;
                        }
                    } else {
                        titleGroup = 0;
                    }
                    if (titleGroup != -1) {
                        String name = this.groups.get(titleGroup).name;
                        TextView textView = titleHolder.titleText;
                        if (name == null) {
                            name = "";
                        }
                        textView.setText(name);
                        // Only the first title keeps the remove-ad text and crown, shown again on
                        // a recycled holder; the text is hidden once ads are removed.
                        if (position != 1) {
                            titleHolder.removeAdText.setVisibility(View.GONE);
                            titleHolder.crownIcon.setVisibility(View.GONE);
                            return;
                        } else {
                            titleHolder.crownIcon.setVisibility(View.VISIBLE);
                            titleHolder.removeAdText.setVisibility(AppSettings.isRemoveAdMarkSet() ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            } else {
                AdViewHolder adHolder = (AdViewHolder) h;
                AppSettings.isRemoveAdMarkSet();
            }
        } else {
            AdViewHolder adHolder = (AdViewHolder) h;
            AppSettings.isRemoveAdMarkSet();
        }
    }


    /**
     * Returns no rows for an empty group. A group of up to eight themes gets a title plus every
     * theme; a larger group gets a fixed 10 rows (title, eight themes, more row). For example, 5
     * themes give 6 rows, and 9 or 40 themes give 10. The more-row checks test for this 10.
     */
    public static int getGroupRowCount(ThemeGroup group) {
        ArrayList<CustomThemeItem> items = group.items;
        if (items.size() == 0) {
            return 0;
        }
        if (items.size() <= 8) {
            return items.size() + 1;
        }
        return 10;
    }

    /**
     * Decides only once, at creation, whether the slot is collapsed to zero height and hidden
     * (remove-ad setting on) or shown at wrap-content height. Binding does not change this.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(ViewGroup v) {
            super(v);
            LinearLayout container = v.findViewById(R.id.ll_theme_ad_cotainer);
            AppSettings.isRemoveAdMarkSet();
            if (AppSettings.isRemoveAdMarkSet()) {
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                v.setVisibility(View.GONE);
                return;
            }
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same sizing rule as AdViewHolder to the middle ad layout.
     */
    public final class TopAdViewHolder extends RecyclerView.ViewHolder {
        public TopAdViewHolder(ViewGroup v) {
            super(v);
            LinearLayout container = v.findViewById(R.id.ll_theme_ad_cotainer_top);
            if (AppSettings.isRemoveAdMarkSet()) {
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                v.setVisibility(View.GONE);
                return;
            }
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * removeAdText and crownIcon are shown only on group 0's title.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView removeAdText;
        public ImageView crownIcon;

        public TitleViewHolder(ViewGroup v) {
            super(v);
            titleText = v.findViewById(R.id.foto_theme_selection_title);
            removeAdText = v.findViewById(R.id.foto_remove_ad_item);
            crownIcon = v.findViewById(R.id.foto_remove_ad_crown);
        }
    }

    public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView previewImage;
        public ImageView typeIcon;
        public ImageView adIcon;
        public TextView  nameText;
        public ImageView newBadge;

        public ThemeItemViewHolder(ViewGroup v) {
            super(v);
            previewImage = v.findViewById(R.id.res_theme_center_ic);
            // The placeholder resource load is guarded; on any exception or OutOfMemoryError a
            // flat color drawable is used instead.
            try {
                previewImage.getHierarchy().setPlaceholderImage(R.drawable.ai_image_loading);
            } catch (Exception | OutOfMemoryError e) {
                previewImage.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.parseColor("#b3767676")));
            }
            // The height is about 71.03% of half the screen width left after 44dp. For example, a
            // 1080-pixel screen where 44dp is 132 pixels gives (1080 - 132) / 2 = 474, and a
            // height of 336 after truncation.
            previewImage.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) ((((FileCopier.getScreenWidth(ThemeListAdapter.this.context) - FileCopier.dpToPx(
                                    ThemeListAdapter.this.context, 44.0f)) / 2) * 71.02803738317758d) / 100d)));
            typeIcon = v.findViewById(R.id.iv_foto_theme_type);
            adIcon = v.findViewById(R.id.iv_foto_resource_item_type_ad);
            nameText = v.findViewById(R.id.res_theme_name);
            newBadge = v.findViewById(R.id.foto_recommand_new_theme);
        }
    }

    /**
     * Holds the container that onBindViewHolder wires to a GroupMoreClickListener when the row's
     * group is found.
     */
    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout moreContainer;

        public MoreViewHolder(ViewGroup v) {
            super(v);
            this.moreContainer = v.findViewById(R.id.ll_foto_theme_selection_more);
        }
    }
}
