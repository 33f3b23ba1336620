/*
 * Fills an emoji keyboard page with one cell per code string, drawing each either as an image from
 * the current emoji pack or as plain emoji text. The pack image comes from app assets for asset
 * packs, or otherwise from the installed package's resources, with the package context and
 * resource loader cached across binds. A tap sends the cell's code string to the listener. When
 * the manager reports that the code was added to history, the history adapter is told to refresh.
 */
package ai.keyboard.ime.emoji;

import ai.keyboard.ime.theme.apk.APKRescourceUtil;
import ai.keyboard.ime.ui.emoji.KikatEmojiView;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.InputView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.theme.ThemeUtils;
import app.ui.handlers.StringBuilders;

public class RecyclerEmojiGridAdpater extends RecyclerView.Adapter<RecyclerEmojiGridAdpater.ViewHolder> {

    private static final String TAG = "RecyclerEmojiGridAdpate";
    public static final int AD_ITEM = 1;
    public static final int EMOJI_ITEM = 0;
    private APKRescourceUtil apkRescourceUtil;
    /**
     * Context of the package whose resources were loaded last, paired with apkRescourceUtil. Both
     * are replaced when a pack from a different package is drawn.
     */
    private Context packageNameContext;
    private String[] mEmojis;
    private Context mContext;
    private KikatEmojiView.EventListener mListener;
    private final EmojiPackageManager mEmojiManager;
    private EmojiHistoryAdpater historyAdpater;
    private int mTextColor;

    public RecyclerEmojiGridAdpater(String[] emojis, int textColor, Context context, KikatEmojiView.EventListener listener, EmojiHistoryAdpater adpater) {
        mEmojis = emojis;
        mContext = context;
        mListener = listener;
        mEmojiManager = EmojiPackageManager.getInstance();
        historyAdpater = adpater;
        mTextColor = textColor;
    }

    @Override
    public int getItemViewType(int position) {
        // Only EMOJI_ITEM is returned, so every holder is inflated from the emoji cell layout.
        return EMOJI_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case EMOJI_ITEM:
                view = LayoutInflater.from(mContext).inflate(R.layout.ai_emoji_cell, parent, false);
                break;
            //广告
            case AD_ITEM:
                break;
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        // One position per array entry, empty entries included; those bind as hidden cells.
        return mEmojis.length;
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, int i) {
        if (vh.mViewType == EMOJI_ITEM) {
            String uniCode = mEmojis[i];
            // An empty entry hides the cell, so a recycled cell shows no earlier emoji and takes
            // no tap.
            vh.parentView.setVisibility(TextUtils.isEmpty(uniCode) ? View.INVISIBLE : View.VISIBLE);
            if (TextUtils.isEmpty(uniCode)) {
                return;
            }
            //将Unicode格式字符串转换成emoji字符
            String emojiStr = EmojiUtils.convertEmojiUnicodeToSpannable(uniCode).toString();
            // The current pack is read on every bind, so after a pack change a redraw alone is
            // enough to switch the images.
            final EmojiPackageBean emojiPackageBean = mEmojiManager.getCurEmojiPackage();
            vh.textView.setTextColor(mTextColor);
            //如果当前emoji包包含该emoji，则使用图片
            if (null != emojiPackageBean && mEmojiManager.containsEmoji(uniCode)) {
                // The text view is hidden here, but setBitmapEmoji shows it again if the package
                // has no drawable for this code.
                vh.textView.setVisibility(View.GONE);

                setBitmapEmoji(vh.imageView, vh.draweeView, emojiPackageBean, uniCode, vh.textView, emojiStr);

            } else {
                //否则用文本形式输出emoji
                vh.textView.setVisibility(View.VISIBLE);
                vh.textView.setText(emojiStr);
                vh.imageView.setVisibility(View.GONE);
                vh.draweeView.setVisibility(View.GONE);
            }
            //获取记住被选择的emoji
            vh.parentView.setTag(uniCode);

            // The click reads the code from the tag, which holds the raw code string rather than
            // the converted text, and sends that to onEmojiClicked and the history. mListener must
            // be an InputView.KikatEmojiListener, or the cast throws a ClassCastException.
            vh.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        //相应按钮提交emoji字符串
                        ((InputView.KikatEmojiListener) mListener).onEmojiClicked((String) v.getTag());
                        if (mEmojiManager.addToHistoryEmojis((String) v.getTag()))
                            historyAdpater.notifyHistoryChanged();
                    }
                }
            });

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView textView;
        public int mViewType;
        public View parentView;
        public SimpleDraweeView draweeView;
        public ImageView imageView;

        public ViewHolder(View v, int type) {
            super(v);
            mViewType = type;
            if (mViewType == EMOJI_ITEM) {
                parentView = v;
                textView = (AppCompatTextView) v.findViewById(R.id.textView);
                imageView = (ImageView) v.findViewById(R.id.imageView);
                draweeView = (SimpleDraweeView) v.findViewById(R.id.sdv);
            }
        }
    }

    private void setBitmapEmoji(ImageView imageView, SimpleDraweeView draweeView,
                                EmojiPackageBean emojiPack, String uniCode, TextView textView,
                                String emojisString) {
        // Asset packs load a PNG from the app assets, under the pack name as e_faces_<code>.png.
        // Other packs are read from the installed package's resources by the name e_faces_<code>.
        if (emojiPack.getType() == EmojiPackageBean.EMOJI_PACKAGE_LOCAL) {
            // For a pack named p and code c the URI is asset:/emojis/p/e_faces_c.png.
            StringBuilder stringBuilder = StringBuilders.startBuilder("emojis/");
            Uri uri = Uri.parse("asset:/" + stringBuilder.append(emojiPack.getName()).
                    append("/e_faces_").append(uniCode).append(".png").toString());
            draweeView.setVisibility(View.VISIBLE);
            draweeView.setImageURI(uri);
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            draweeView.setVisibility(View.INVISIBLE);
            // The package context and resource loader are created on first use and again when the
            // pack's package changes, so they stay bound to the package of the pack drawn now.
            if (packageNameContext == null || !packageNameContext.getPackageName().equals(emojiPack.getPackageName())) {
                packageNameContext = ThemeUtils.createPackageContext(emojiPack.getPackageName());
                apkRescourceUtil = null;
            }
            if (apkRescourceUtil == null) {
                apkRescourceUtil = new APKRescourceUtil(packageNameContext);
            }
            Drawable apkEmoji = apkRescourceUtil.loadDrawable("e_faces_" + uniCode);
            // A missing drawable triggers the manager's uninstall check, and the cell falls back
            // to the text emoji so it still shows the emoji.
            if (apkEmoji == null) {
                EmojiPackageManager.getInstance().checkCurEmojiIsUninstall();
                imageView.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(emojisString);
            } else {
                imageView.setImageDrawable(apkEmoji);
            }
        }
    }

}
