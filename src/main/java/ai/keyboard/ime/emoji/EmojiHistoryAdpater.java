/*
 * Feeds a RecyclerView with the recently used emoji codes kept by the pack manager, optionally
 * preceded by one empty placeholder item at position 0. Each emoji cell shows an image from the
 * current pack when that pack covers the code, and otherwise shows the emoji as text. Tapping a
 * cell passes its code to the listener. The adapter holds the manager's own history list, and
 * notifyHistoryChanged re-reads it and redraws.
 */
package ai.keyboard.ime.emoji;

import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import ai.keyboard.ime.ui.emoji.KikatEmojiView;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeUtils;
import app.ui.handlers.StringBuilders;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class EmojiHistoryAdpater extends RecyclerView.Adapter<EmojiHistoryAdpater.ViewHolder> {
	public LinearLayout adViewContainer;
	private static final String TAG = "RecyclerEmojiGridAdpate";
	private final EmojiPackageManager mEmojiManager;
	private boolean hasAd;

	/**
	 * The same list instance the manager keeps, not a copy.
	 */
	private List<String> mEmojis;
	private Context mContext;
	public final static int EMOJI_ITEM = 0;
	public final static int AD_ITEM = 1;

	private KikatEmojiView.EventListener mListener;

	/**
	 * Context of the APK pack's package, kept between binds so it is not created again for each
	 * cell.
	 */
	private Context packageNameContext;

	private APKRescourceUtil apkRescourceUtil;

	public EmojiHistoryAdpater(boolean hasAd, Context context, KikatEmojiView.EventListener listener) {
		this.hasAd = hasAd;
		mContext = context;
		mListener = listener;
		mEmojiManager = EmojiPackageManager.getInstance();
		mEmojis = mEmojiManager.getHistoryEmojis();

	}

	/**
	 * Local packs load a PNG from app assets, for example pack name x and code 1f60a give
	 * asset:/emojis/x/e_faces_1f60a.png. APK packs load the drawable e_faces_<code> from the
	 * pack's own package, and fall back to the text emoji when it is missing.
	 */
	private void setBitmapEmoji(ImageView last, SimpleDraweeView sdv, EmojiPackageBean emojiPackage, String emojiCode, TextView textView, String emoji) {

		if (emojiPackage.getType() == EmojiPackageBean.EMOJI_PACKAGE_LOCAL) {
			Uri uri = Uri.parse("asset:/" + StringBuilders.startBuilder("emojis/").append(emojiPackage.getName()).append("/e_faces_").append(emojiCode).append(".png").toString());
			sdv.setVisibility(View.VISIBLE);
			sdv.setImageURI(uri);
			// INVISIBLE keeps the unused image's layout space, unlike GONE.
			last.setVisibility(View.INVISIBLE);
		} else {
			last.setVisibility(View.VISIBLE);
			sdv.setVisibility(View.INVISIBLE);
			// Both are created on first use and again when the pack's package changes, so they
			// stay bound to the APK package this adapter renders now.
			if (packageNameContext == null || !packageNameContext.getPackageName().equals(emojiPackage.getPackageName())) {
				packageNameContext = ThemeUtils.createPackageContext(emojiPackage.getPackageName());
				apkRescourceUtil = null;
			}
			if (apkRescourceUtil == null) {
				apkRescourceUtil = new APKRescourceUtil(packageNameContext);
			}
			Drawable emojiDrawable = apkRescourceUtil.loadDrawable("e_faces_" + emojiCode);
			// A missing drawable may mean the pack was uninstalled, so the manager is asked to
			// check that and possibly reset the selection, and the cell shows text instead.
			if (emojiDrawable == null) {
				EmojiPackageManager.getInstance().checkCurEmojiIsUninstall();
				last.setVisibility(View.INVISIBLE);
				textView.setVisibility(View.VISIBLE);
				textView.setText(emoji);
			} else {
				last.setImageDrawable(emojiDrawable);
			}
		}


	}

	@Override
	public int getItemCount() {
		// The placeholder adds one slot, so 5 history codes with an ad give 6 items.
		if (hasAd) {
			return mEmojis.size() + 1;
		}
		return mEmojis.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (hasAd && position == 0) {
			return AD_ITEM;
		}
		return EMOJI_ITEM;
	}

	public void notifyHistoryChanged() {
		mEmojis = mEmojiManager.getHistoryEmojis();
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {

		switch (viewHolder.mViewType) {
			case AD_ITEM:

				break;
			case EMOJI_ITEM:
				// Maps the adapter position back to a history index past the placeholder, so
				// position 3 reads index 2.
				if (position >= 1 && hasAd) {
					position -= 1;
				}
				String emoji = EmojiUtils.convertEmojiUnicodeToSpannable(mEmojis.get(position)).toString();
				EmojiPackageBean curEmojiPackage = mEmojiManager.getCurEmojiPackage();
				//美化模式下的emoji类型
				if (curEmojiPackage != null && mEmojiManager.containsEmoji(mEmojis.get(position))) {
					// Text is hidden first, and setBitmapEmoji re-shows it only on its fallback
					// path.
					viewHolder.textView.setVisibility(View.GONE);
					setBitmapEmoji(viewHolder.imageView, viewHolder.draweeView, curEmojiPackage, mEmojis.get(position), viewHolder.textView, emoji);
				} else {

					viewHolder.textView.setVisibility(View.VISIBLE);
					viewHolder.textView.setText(emoji);
					// Recycled holders may still show an image from an earlier bind, so both image
					// views are hidden.
					viewHolder.imageView.setVisibility(View.GONE);
					viewHolder.draweeView.setVisibility(View.GONE);
				}

				// The click handler reads the code from the tag, so it always reports the code of
				// the current bind.
				viewHolder.parentView.setTag(mEmojis.get(position));
				viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onEmojiClicked((String) v.getTag());
						}
					}
				});

				break;
		}

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View v = null;

		switch (viewType) {
			case AD_ITEM:
				// An empty slot: a holder needs an item view.
				v = new LinearLayout(mContext);
				break;
			case EMOJI_ITEM:
				// The parent is used only for layout params. Passing false lets the RecyclerView
				// attach the view itself.
				v = LayoutInflater.from(mContext).inflate(R.layout.ai_emoji_cell, parent, false);
				break;

		}

		return new ViewHolder(v, viewType);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public TextView textView;
		public SimpleDraweeView draweeView;

		public View parentView;
		public int mViewType;

		/**
		 * Subviews are looked up only for emoji cells, so the fields of a placeholder holder stay
		 * null.
		 */
		public ViewHolder(View view, int viewType) {
			super(view);
			mViewType = viewType;
			switch (viewType) {
				case AD_ITEM:
					break;
				case EMOJI_ITEM:
					parentView = view;
					textView = view.findViewById(R.id.textView);
					imageView = view.findViewById(R.id.imageView);
					draweeView = view.findViewById(R.id.sdv);
					break;

			}
		}
	}

}
