/*
 * Shows a grid of images whose URLs come from the "urls" array of the picture_url.json asset, and
 * lets a tap share an image with the package held in LanguageConfig.lastValue. Setup runs in two
 * stages: initView inflates the layout and wires the backspace listeners at once, then an idle
 * handler builds the adapter, loads the URLs and reads the list of packages that may receive
 * shares. On a tap, the adapter looks up the image's encoded file in Fresco's main disk cache,
 * copies it into the external cache dir under a .png name, and sends it through a FileProvider
 * content URI. If the image is not in that cache, the adapter shows a toast and starts a prefetch
 * instead. The backspace touch listener clears longPressing and removes longPressRunnable from
 * handler on touch-up or cancel.
 */
package ai.keyboard.ime.ui.picture;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import app.util.AssetFileReader;
import app.util.FileCopier;
import app.util.LanguageConfig;

import app.picture.GifItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PictureShowView extends LinearLayout {
    /**
     * Static, so all instances share it. It holds the package names allowed to receive a shared
     * picture and stays null until an instance's idle handler has run.
     */
    public static List<String> sharedPackages;
    public ImageButton backKeyboardButton;
    public ImageButton backSpaceButton;
    public GridView gridView;
    public PictureAdapter adapter;
    public ArrayList<GifItem> items;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here. The handler is tied to the context's main looper and is used here only to remove
     * longPressRunnable.
     */
    public Handler handler = new Handler(getContext().getMainLooper());

    public PictureShowView(Context context) {
        super(context);
        initView();
    }

    public PictureShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PictureShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        // With this view as the root, inflate attaches the layout and returns this view, so the
        // findViewById calls below search the inflated children.
        View api = inflate(getContext(), R.layout.ai_pic_layout, this);
        api.setOnClickListener(new ViewClickListener());
        backKeyboardButton = api.findViewById(R.id.pic_back_keyboard);
        gridView = api.findViewById(R.id.pic_layout_gridview);
        backSpaceButton = api.findViewById(R.id.pic_back_space);
        // These listener fields are set by initializers, which run before the constructor body
        // calls initView, so they are non-null here.
        backSpaceButton.setOnClickListener(backClickListener);
        backSpaceButton.setOnLongClickListener(longClickListener);
        backSpaceButton.setOnTouchListener(touchListener);

        // The work below runs only once the constructing thread's queue goes idle. Until then
        // adapter is null and the grid has no adapter, and the back-keyboard button has no
        // listener.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // The adapter's list is replaced at the swap below, so this field keeps the empty
                // list it starts with.
                items = new ArrayList<>();
                adapter = new PictureAdapter(items, getContext());
                gridView.setAdapter(adapter);
                backKeyboardButton.setOnClickListener(new PictureGalleryClickListener());
                String pic_url = AssetFileReader.readAsset(getContext(), "picture_url.json");
                try {
                    JSONObject jb = new JSONObject(pic_url);
                    JSONArray url = jb.getJSONArray("urls");
                    List<GifItem> sell = new ArrayList<GifItem>();
                    for (int i = 0; i < url.length(); i++) {
                        // Each entry must be a JSON string, or the cast fails. Only JSONException
                        // is caught below.
                        String surl = (String) url.get(i);
                        GifItem gifItem = new GifItem(surl);
                        sell.add(gifItem);
                    }
                    // The whole list is swapped and then announced, so the grid redraws from the
                    // new data.
                    adapter.items = sell;
                    adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sharedPackages = Arrays.asList(getResources().getStringArray(R.array.emoji_shared_packages_pic_file));
                // Returning false removes this idle handler, so the setup runs once per view.
                return false;
            }
        });
    }


    // The listener is not stored, so this always returns null.
    public EventListener getmEventListener() {
        return null;
    }

    public void setmEventListener(EventListener mEventListener) {
    }

    public BackSpaceClickListener backClickListener = new BackSpaceClickListener();
    public BackSpaceLongClickListener longClickListener = new BackSpaceLongClickListener();
    public LongPressRunnable longPressRunnable = new LongPressRunnable();

    public boolean longPressing;

    public BackSpaceTouchListener touchListener = new BackSpaceTouchListener();

    /**
     * Stored as the cell's tag so that a recycled cell reuses its drawee view without another
     * lookup.
     */
    public static class ViewHolder {
        public SimpleDraweeView draweeView;
    }

    public static final class ViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    public interface EventListener {
        void onBack();

        void onDelete();

        void onSelect();
    }

    /**
     * Positions index straight into items, and each item id is its position.
     */
    public static final class PictureAdapter extends BaseAdapter {
        public List<GifItem> items;
        public Context context;

        public PictureAdapter(List<GifItem> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a fresh cell is inflated and tagged. A recycled convertView already carries its
            // ViewHolder.
            if (convertView == null) {
                convertView = inflate(context, R.layout.ai_pic_gridview_item, null);
                ViewHolder holder = new ViewHolder();
                holder.draweeView = convertView.findViewById(R.id.pic_draweeview);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            GifItem item = (GifItem) getItem(position);
            String imageUrl = item.imageUrl;
            ImageRequest imageRequest = ImageRequest.fromUri(imageUrl);
            // Passing the cell's current controller lets Fresco reuse it when a recycled cell is
            // bound to a new URL.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(holder.draweeView.getController())
                    .build();
            holder.draweeView.setController(draweeController);
            // A new listener is set on each bind and captures this cell's imageUrl, so a tap
            // shares the image the cell shows at that moment.
            holder.draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = PictureAdapter.this.context;
                    String share_url = imageUrl;
                    String pkgName = LanguageConfig.lastValue;
                    // A tap does nothing unless the stored package is in the allowed list.
                    if(sharedPackages.contains(pkgName)){
                        ImageRequest imageRequest1 = ImageRequest.fromUri(share_url);
                        // Builds the encoded-image cache key the pipeline uses for this URI, so
                        // the main disk cache can be queried for the downloaded file.
                        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest1, null);
                        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                        if (resource != null) {
                            // Copy the cached image to a .png file that is shared with the target app.
                            File mainFile = ((FileBinaryResource) resource).getFile();
                            String fileName = mainFile.getName();
                            // The name is cut at its last dot and given a .png ending; for example
                            // "img.cnt" becomes "img" and then "img.png".
                            fileName = fileName.substring(0, fileName.lastIndexOf("."));
                            fileName = fileName + ".png";
                            // The copy goes under share/pic/ in the external cache dir.
                            // getUriForFile below needs the file provider's paths to cover this
                            // folder.
                            String path = context.getExternalCacheDir().getAbsolutePath() + "/share/pic/";
                            File tempFile = new File(path, fileName);
                            try {
                                // If the copy fails, the error is logged and nothing is shared.
                                FileCopier.copy(mainFile, tempFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                            String share_pkg = LanguageConfig.lastValue;
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setPackage(share_pkg);
                            // A content URI from the app's file provider, with read access for
                            // the target app; a file URI may not leave the app.
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                                    context.getPackageName() + ".fileprovider", tempFile));
                            // NEW_TASK is needed when an activity is started from a context that
                            // is not an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // addFlags keeps NEW_TASK. A second setFlags call would have replaced
                            // it.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("image/*");
                            context.startActivity(intent);
                        } else {
                            // When the file is not in the disk cache yet, the tap only starts
                            // loading the image, and nothing is shared on this tap.
                            Toast.makeText(context, R.string.pic_share_loading, Toast.LENGTH_LONG).show();
                            Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest1, context);
                        }
                    }
                }
            });
            return convertView;
        }
    }

    public static final class BackSpaceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Returns false, so the long click is not consumed.
     */
    public final class BackSpaceLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    public final class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            // No listener is attached, so a pending long press fails here.
            if (longPressing) {
                throw new NullPointerException();
            }
        }
    }

    /**
     * Returns false, so the button's own click and long-click handling still receive every event.
     */
    public final class BackSpaceTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                // CANCEL falls through to UP, so both end a long press. Every other action is
                // ignored.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (longPressing) {
                        longPressing = false;
                        handler.removeCallbacks(longPressRunnable);
                    }
            }

            return false;
        }
    }

}
