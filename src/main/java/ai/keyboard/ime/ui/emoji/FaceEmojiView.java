/*
 * Builds an input panel of text faces laid out as swipeable grids under a tab strip, with a
 * backspace button and a button back to the keyboard. The constructor inflates the layout, then
 * styles backgrounds, colors and icons, letting theme values override the styled attributes. It
 * also posts createLayout 50 ms later, which fills three four-column grids from string arrays and
 * binds them through FacePagerAdapter to the pager and tab strip. keyTextColor, set in the
 * constructor, is read by FaceAdapter whenever a cell is bound. The static faceIcons supplies the
 * tab icons, and each page selection is saved to shared preferences.
 */
package ai.keyboard.ime.ui.emoji;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.handlers.AppUtils;

import java.util.ArrayList;

import ui.FaceKeyClickListener;
import theme.ThemeResources;

public class FaceEmojiView extends LinearLayout {
    public ImageButton backspaceButton;
    public ImageButton backKeyboardButton;

    public View rootView;

    public ViewPager facePager;
    public PagerSlidingTabStrip tabStrip;

    public static final int[] faceResourceIds = new int[]{
            R.array.facekeyboard_face1, R.array.facekeyboard_happy, R.array.facekeyboard_unhappy};
    /**
     * Static, so all instances share it and the most recently constructed view decides it. It
     * holds either Drawables or Integer resource ids, so readers of getItem2 must handle both.
     */
    public static Object[] faceIcons;

    public boolean longPressing;

    /**
     * Created with no Looper argument, so it uses the Looper of the thread running the
     * constructor.
     */
    public Handler handler = new Handler();

    /**
     * Stays null until the delayed createLayout runs, so the pager adapter must not be queried
     * before then.
     */
    public ArrayList<View> pages;
    public int underlineColor;
    public int keyTextColor;

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context here.
     */
    public SharedPreferences prefs = getContext().getSharedPreferences("emoji_preferences", Context.MODE_PRIVATE);

    public FaceEmojiView(Context context) {
        this(context, null);
    }

    public FaceEmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.funFaceEmojiViewStyle);
    }

    public FaceEmojiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.emoji_facekeyboard_layout, this);

        rootView.findViewById(R.id.emoji_facekey).setOnClickListener(new FaceKeyClickListener());
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.face_tabs);
        facePager = (ViewPager) rootView.findViewById(R.id.face_pager);
        backspaceButton = (ImageButton) rootView.findViewById(R.id.back_space);
        backKeyboardButton = (ImageButton) rootView.findViewById(R.id.back_keyboard);
        // The pages are built 50 ms later, on the view's message queue, while the styling below
        // runs now, so keyTextColor is final before any cell is bound.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                createLayout();
            }
        }, 50);

        // applyAttributes
        TypedArray ta = context.obtainStyledAttributes(attrs, AppUtils.FaceEmojiAttrs, defStyle, R.style.FuncationFaceEmoji);
        // Each index points into AppUtils.FaceEmojiAttrs, not into a sequential list. The second
        // argument is used when neither the XML nor the default style sets that attribute.
        int layoutBg = ta.getResourceId(1, R.drawable.ai_emoji_ime_bg);
        int lineBg = ta.getColor(2, getResources().getColor(R.color.emoji_background));
        int background = ta.getResourceId(3, R.drawable.ai_background_tab);
        int bToKeyboard = ta.getResourceId(0, R.drawable.ai_keyboard_icon_white);
        int bLine = ta.getResourceId(4, R.drawable.ai_line_cross_spec);
        int bDelete = ta.getResourceId(5, R.drawable.ai_sym_keyboard_delete_holo);
        int bFaceFace = ta.getResourceId(9, R.drawable.selector_facekeyboard_face);
        int bFaceHappy = ta.getResourceId(10, R.drawable.selector_facekeyboard_happy);
        int bFaceNoHappy = ta.getResourceId(11, R.drawable.selector_facekeyboard_unhappy);
        underlineColor = ta.getColor(7, getResources().getColor(R.color.new_gif_underline_color));
        keyTextColor = ta.getColor(6, getResources().getColor(android.R.color.white));
        ta.recycle();

        Drawable bfaceface=ThemeResources.getDrawable("selector_facekeyboard_face");
        Drawable bfacehappy=ThemeResources.getDrawable("selector_facekeyboard_happy");
        Drawable bfaceunhappy=ThemeResources.getDrawable("selector_facekeyboard_unhappy");

        // Theme icons are used only if all three exist. If any is missing, all three tab icons
        // fall back to the styled resource ids, so tabs never mix the two sources.
        if(bfaceface!=null&&bfacehappy!=null&&bfaceunhappy!=null){
            faceIcons=new Drawable[]{bfaceface,bfacehappy,bfaceunhappy};
        }else{
            faceIcons = new Integer[]{bFaceFace, bFaceHappy, bFaceNoHappy};
        }

        // When the style leaves the default drawable in place, that drawable is not applied; the
        // panel gets the solid lineBg color instead.
        if (layoutBg != R.drawable.ai_emoji_ime_bg) {
            rootView.setBackgroundResource(layoutBg);
        } else {
            rootView.setBackgroundColor(lineBg);
        }
        rootView.findViewById(R.id.face_emoji_line_cross_spec).setBackgroundResource(bLine);

        backKeyboardButton.setBackgroundResource(background);
        backspaceButton.setBackgroundResource(background);

        // A theme color of 0 counts as "not set", so a fully transparent theme color can never
        // replace the styled one.
        int dunderlineColor=ThemeResources.getColor("underlineColor");
        if(dunderlineColor!=0)
        underlineColor=dunderlineColor;

        int dkeyTextColor=ThemeResources.getColor("keyTextColor");
        if(dkeyTextColor!=0)
            keyTextColor =dkeyTextColor;

        Drawable dkeyBack_keyboard_icon=ThemeResources.getDrawable("back_keyboard_icon");
        if(dkeyBack_keyboard_icon!=null){
            backKeyboardButton.setImageDrawable(dkeyBack_keyboard_icon);
        }else{
            backKeyboardButton.setImageResource(bToKeyboard);
        }
        // Looked up by number rather than by name; when the theme has nothing for it, the styled
        // delete icon is used.
        Drawable dkeyback = ThemeResources.getDrawable(6);
        if (dkeyback != null) {
            backspaceButton.setImageDrawable(dkeyback);
        } else {
            backspaceButton.setImageResource(bDelete);
        }
    }

    /**
     * The three arrays are added in the same order as faceIcons. Page i of the pager therefore
     * gets tab icon i; for example, page 1 holds the second array and shows the second icon.
     */
    private void createLayout() {
        ArrayList<String[]> arrayList = new ArrayList<String[]>();
        String[] faces = getResources().getStringArray(R.array.facekeyboard_face1);
        arrayList.add(faces);

        String[] happys = getResources().getStringArray(R.array.facekeyboard_happy);
        arrayList.add(happys);

        String[] unhappys = getResources().getStringArray(R.array.facekeyboard_unhappy);
        arrayList.add(unhappys);

        pages = new ArrayList<View>();
        for (String[] icons : arrayList) {
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(4);
            gridView.setAdapter(new FaceAdapter(getContext(), icons));
            gridView.setGravity(Gravity.CENTER);
            gridView.setOnItemClickListener(gridItemClickListener);
            pages.add(gridView);
        }

        FacePagerAdapter adapter = new FacePagerAdapter();
        facePager.setAdapter(adapter);
        // Always opens on the first page; the position saved by pageChangeListener is not read
        // here.
        facePager.setCurrentItem(0);
        // The strip is bound after the pager has its adapter, so it can read the page count and
        // icons, and notifyDataSetChanged below redraws the tabs.
        tabStrip.setViewPager(facePager);

        backspaceButton.setOnClickListener(backspaceClickListener);
        backspaceButton.setOnLongClickListener(longClickListener);
        backspaceButton.setOnTouchListener(touchListener);
        backKeyboardButton.setOnClickListener(keyboardClickListener);
        tabStrip.setOnPageChangeListener(pageChangeListener);
        tabStrip.notifyDataSetChanged();
    }

    public AdapterView.OnItemClickListener gridItemClickListener =
            new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The string is stored under the label's own id as the tag key, set in
                    // FaceAdapter.getView. The view's plain tag holds the ViewHolder instead, so
                    // the two never overwrite each other.
                    String text = (String) view.getTag(view.getId());
                }
            };

    public OnClickListener backspaceClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public OnClickListener keyboardClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Only release or cancel ends a long press. Returning false lets the button's own
            // click and long-click handling still see every event.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (longPressing) {
                    longPressing = false;
                    // Drops any pending longPressRunnable from handler, so it does not run after
                    // the finger lifts.
                    handler.removeCallbacks(longPressRunnable);
                }
            }
            return false;
        }
    };

    public Runnable longPressRunnable = new Runnable() {
        public void run() {
            if (longPressing) {
                throw new NullPointerException();
            }
        }
    };

    public final class FaceAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public String[] items;

        public FaceAdapter(Context context, String[] items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell cells apart; position is the only key.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The inflated cell is itself the TextView. Recycled cells reuse their ViewHolder from
            // the plain tag, while the face text and click listener are replaced on every bind.
            View view = convertView;
            ViewHolder holder;
            if (view == null) {
                // Inflated with a null parent, so the layout params declared at the root of the
                // cell layout are not applied.
                view = inflater.inflate(R.layout.ai_emoji_cell_textview, null);
                holder = new ViewHolder((TextView) view);
                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();

            // A recycled cell drops the text of the row it showed before.
            holder.label.setText(items[position]);
            holder.label.setTextColor(keyTextColor);
            holder.label.setTag(holder.label.getId(), items[position]);
            // The label fills the cell and takes the tap, so it hands the tap to the grid's
            // item-click listener.
            holder.label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No AdapterView is passed, so the grid listener must rely only on the view
                    // and its tag.
                    gridItemClickListener.onItemClick(null, v, position, getItemId(position));
                }
            });
            return view;
        }
    }

    public static final class ViewHolder {
        public TextView label;

        public ViewHolder(TextView label) {
            this.label = label;
        }
    }

    public final class FacePagerAdapter extends l2.a_2 implements PagerSlidingTabStrip.TabProvider {
        @Override
        public int d() {
            // Equals the number of string arrays loaded in createLayout, three here.
            int count = pages.size();
            return count;
        }

        @Override
        public Object f(ViewGroup container, int position) {
            // Pages are built once and kept in pages; this only attaches the stored grid and
            // returns it as the page key.
            View view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void b(ViewGroup container, int position, Object object) {
            // Only detaches the grid; it stays in pages and is attached again when the pager
            // returns to that position.
            container.removeView(pages.get(position));
        }

        @Override
        public boolean g(View view, Object object) {
            // Works because the key handed out by f is the page view itself.
            return view == object;
        }

        @Override
        public Object getItem2(int position) {
            // May return a Drawable or an Integer resource id, depending on which branch the
            // constructor took.
            return faceIcons[position];
        }
    }

    public ViewPager.k_2 pageChangeListener =
            new ViewPager.k_2() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // commit writes synchronously on the UI thread, each time the selected page
                    // changes.
                    prefs.edit().putInt("last_tab_face", position).commit();
                }
            };

    public interface FaceEventListener {
        public void onBackspace();

        public void onFaceSelected();

        public void onBackToKeyboard();
    }

    public FaceEventListener getmListener() {
        return null;
    }
    public void setEventListener(FaceEventListener listener) {
    }

}
