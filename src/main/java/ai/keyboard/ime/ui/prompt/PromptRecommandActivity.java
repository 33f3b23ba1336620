/*
 * Tabbed browser of recommended prompts. A ViewPager2 with one PromptRecommandFragment per
 * category is linked to a TabLayout by TabLayoutMediator. Each fragment gets a "tab" argument
 * built from the current_language_abbr string with "/" appended, the category key and ".json".
 * Tabs use custom TextViews with a selected and unselected color list, and a page-change callback
 * makes the selected tab's text bold. onCreate attaches the mediator and registers the callback,
 * and onDestroy detaches and unregisters both.
 */
package ai.keyboard.ime.ui.prompt;

import app.prompt.PromptRecommandFragment;
import app.prompt.CloseActivityClickListener;
import app.prompt.StringHelpers;

import app.download.StringFormatter;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.ActionClickListener;
import app.databinding.AbstractTabsBinding;

public class PromptRecommandActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public AbstractTabsBinding binding;
    /**
     * Indexed by page position, the same index used for tabTitles. Both hold 11 entries, so a new
     * category needs a title at the same index, or tabTitles[position] goes out of bounds.
     */
    public final String[] categories = {
            "hot",
            "text",
            "social",
            "fun",
            "work",
            "education",
            "business",
            "health",
            "gaming",
            "coding",
            "marketing"
    };
    public String[] tabTitles;
    /**
     * The two sizes are equal (12 sp by default in setTextSize), so selecting a tab changes only
     * its typeface.
     */
    public int selectedTextSize = 12;
    public int unselectedTextSize = 12;
    public int selectedTabColor = Color.parseColor("#ffffff");
    /**
     * Same white with alpha 0x99, about 60% opacity, for tabs that are not selected.
     */
    public int unselectedTabColor = Color.parseColor("#99ffffff");
    public TabLayoutMediator tabMediator;
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Walks every tab. Each custom view is cast to TextView, which holds only for tabs
            // configured by the mediator below.
            int tabCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                TextView tabView = (TextView) tab.getCustomView();

                if (tab.getPosition() == position) {
                    tabView.setTextSize(selectedTextSize);
                    tabView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tabView.setTextSize(unselectedTextSize);
                    tabView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    };

    public final void setTransparentStatusBar(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        // Titles in the same order as categories, so position n shows the title for categories[n].
        this.tabTitles = new String[]{getString(R.string.tab_hot), getString(R.string.tab_text), getString(R.string.tab_social), getString(R.string.tab_fun), getString(R.string.tab_work), getString(R.string.tab_education), getString(R.string.tab_business), getString(R.string.tab_health), getString(R.string.tab_gaming), getString(R.string.tab_coding), getString(R.string.tab_marketing)};
        binding = (AbstractTabsBinding) DataBindingUtil.setContentView(this, R.layout.activity_prompt_recommand_layout);

        binding.backIcon.setOnClickListener(new CloseActivityClickListener(this));
        binding.favoriteIcon.setOnClickListener(new ActionClickListener(this, 1));

        // Pages are built lazily through the activity's fragment manager and lifecycle. Each
        // created fragment gets only its "tab" path in the arguments bundle.
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                String location = StringFormatter.format(
                        StringHelpers.concatTwo(getString(R.string.current_language_abbr), "/"),
                        categories[position], ".json");
                Bundle bundle = new Bundle();
                bundle.putString("tab", location);
                Fragment fragment = new PromptRecommandFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                // The page count comes from categories, so the tab count follows the same array.
                return categories.length;
            }
        });

        // 注册页面切换监听器
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // The configuration runs once for each page when the mediator attaches and again when the
        // adapter's data changes.
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        TextView tabTextView = new TextView(PromptRecommandActivity.this);
                        // The selected state comes first because a ColorStateList uses the first
                        // matching state set. The empty set then matches every other state.
                        int[][] states = new int[][]{
                                new int[]{android.R.attr.state_selected},
                                new int[]{}
                        };
                        int[] colors = new int[]{
                                selectedTabColor,
                                unselectedTabColor
                        };
                        ColorStateList colorStateList = new ColorStateList(states, colors);
                        tabTextView.setText(tabTitles[position]);
                        // Every tab starts at the unselected size. The page callback then sets the
                        // size and typeface when a page is selected.
                        tabTextView.setTextSize(unselectedTextSize);
                        tabTextView.setGravity(Gravity.CENTER);
                        tabTextView.setTextColor(colorStateList);
                        tab.setCustomView(tabTextView);
                    }
                });

        // attach builds the tabs from the pager's adapter, so it has to come after setAdapter.
        tabMediator.attach();
    }

    @Override
    public void onDestroy() {
        // Detaching and unregistering before the superclass call leaves no listener from this
        // activity on the pager or tab layout.
        tabMediator.detach();
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }
}
