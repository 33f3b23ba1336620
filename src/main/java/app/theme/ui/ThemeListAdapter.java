/*
 * Lists themes as preview tiles in the settings view's RecyclerView. Each tile shows a preview
 * chosen by the theme's background type and a "current" badge when its sort order matches the
 * checked theme. Each tile is also sized from the recycler's height. The holder is an inner class
 * because it reads that size from the settings view. Clicking a preview hands the item to a
 * ThemeItemClickListener, which writes back the checked id that this adapter compares against.
 */
package app.theme.ui;

import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import ai.keyboard.ime.theme.bean.CustomThemeItem;
import ai.keyboard.ime.ui.SettingIndex.SettingIndexView;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;

import app.theme.ThemeUtils;
import theme.ThemeResources;

public final class ThemeListAdapter extends RecyclerView.Adapter {
  public ThemeListAdapter(SettingIndexView settingView, LinkedList<CustomThemeItem> themeItems) {
    this.settingView = settingView;
    this.context = settingView.getContext();
    this.themes = themeItems;
    this.inflater = LayoutInflater.from(this.context);
  }

  @Override
  public final int getItemCount() {
    // A null list is treated as empty.
    return this.themes == null ? 0 : this.themes.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Every position reports type 1, so onCreateViewHolder always takes the inflating branch.
    return 1;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return viewType == 0 ? new ThemeListAdapter.ThemeViewHolder(null) : new ThemeListAdapter.ThemeViewHolder(this.inflater.inflate(R.layout.setting_index_theme_view_item, parent, false));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder h = (ThemeViewHolder) holder;
        // The position is replaced by the holder's layout position before the item is looked up.
        position = h.getLayoutPosition();
        CustomThemeItem item = themes.get(position);
        // The badge is hidden on other tiles because recycled holders may still show it from an
        // earlier bind.
        if (settingView.getCurrentCheckedTheme() == item.sortOrder) {
          h.selectedView.setVisibility(View.VISIBLE);
          h.selectedView.setImageURI(Uri.parse("res:///" + R.drawable.ai_theme_item_current));
        } else {
            h.selectedView.setVisibility(View.GONE);
        }

        int bgType = item.backgroundType;
        if (bgType == 0) {
          // Type 0 previews are bundled drawables looked up by the theme key.
          int drawableId = ThemeUtils.getDrawableId(this.context, item.themeKey);
          h.previewView.setImageResource(drawableId);
        } else if (bgType == 2) {
          // Type 2 previews are decoded from a local file whose path is held in the item's title.
          String imagePath = item.title;
          Bitmap bitmap = null;
          File file = new File(imagePath);
          if (file.exists()) {
              FileInputStream inputStream = null;

              try {
                inputStream = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(inputStream);
              } catch (FileNotFoundException e) {
                e.printStackTrace();
              } catch (OutOfMemoryError memoryError) {
                // An image too large to decode leaves the preview empty
              } finally {
                if (inputStream != null) {
                  try {
                    inputStream.close();
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
              }
          }

          h.previewView.setImageBitmap(bitmap);
        } else if (bgType == 3) {
          // Type 3 previews come from the currently loaded package resources. When none are
          // loaded, the preview is left as it was.
          APKRescourceUtil apk = ThemeResources.Holder.INSTANCE.resources;
          if (apk != null) {
            h.previewView.setImageDrawable(apk.loadDrawable("theme_preview_icon"));
          }
        }

        h.previewView.setOnClickListener(new ThemeItemClickListener(this, item));
  }

  public LinkedList<CustomThemeItem> themes;

  public  Context context;

  public  LayoutInflater inflater;

  public  SettingIndexView settingView;

  public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public ThemeViewHolder(View itemView) {
      super(itemView);
      if (itemView != null) {
        previewView = (SimpleDraweeView) itemView.findViewById(R.id.draweeview_theme_item);
        selectedView = (SimpleDraweeView) itemView.findViewById(R.id.draweeview_theme_item_choosed);
        // The tile width is a percentage of the recycler height. For example, a height of 200 and
        // a rate of 75 give 200 * 75 / 100 = 150.
        double imageRate = settingView.getImageRate();
        int width = (int) (settingView.getRecyclerViewHeight() * imageRate / 100);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        previewView.setLayoutParams(lp);
        // Both views share one layout params object, so the badge covers exactly the preview's
        // area.
        selectedView.setLayoutParams(lp);
      }
    }

    public SimpleDraweeView previewView;
    public SimpleDraweeView selectedView;
  }
}
