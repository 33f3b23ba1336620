/*
 * Resolves data-binding objects for this module's layouts. getDataBinder turns a layout resource
 * id into a local index through layoutIndexes, then checks the root view's tag against the one tag
 * string that index accepts before it builds the binding class. getLayoutId goes the other way,
 * from a tag string to a resource id through LayoutIdLookup. collectDependencies hands the data
 * binding runtime one more mapper to try for layouts that are not listed here. All state is static
 * tables filled once when the classes load and never changed afterwards.
 */
package ai.keyboard.ime;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.StringBuilders;

import app.databinding.PromptEditBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.TitleRecyclerBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.EditableListBinding;
import app.databinding.RecyclerOnlyBinding;
import app.databinding.TabsBinding;
import app.databinding.PromptButtonsBinding;
import app.databinding.PromptPanelBinding;
import app.databinding.SubscribeBinding;
import app.databinding.VideoCardListBinding;
import app.databinding.ClipboardBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.IconTitleBinding;
import app.databinding.LanguageSwitchBinding;
import app.databinding.PreviewDownloadBinding;
import app.databinding.HomeBinding;
import app.databinding.TitleContentItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tags to this module's binding classes. Every layout has
 * to appear, with matching data, in three places: layoutIndexes, LayoutIdLookup and the switch in
 * getDataBinder. A layout missing from any one of them cannot be bound through this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout id to a local index from 1 to 18. SparseIntArray.get returns 0 for a key
     * that is absent, so 0 means "not one of this module's layouts", and every stored index must
     * therefore be above 0.
     */
    public static final SparseIntArray layoutIndexes;

    static {
        // The capacity of 18 matches the number of put calls below; a further entry would still
        // fit, because the array grows on demand.
        layoutIndexes = new SparseIntArray(18);
        layoutIndexes.put(R.layout.activity_add_prompt, 1);
        layoutIndexes.put(R.layout.activity_keyboard_theme, 2);
        layoutIndexes.put(R.layout.activity_my_favorite_layout, 3);
        layoutIndexes.put(R.layout.activity_prompt_recommand_layout, 4);
        layoutIndexes.put(R.layout.activity_test, 5);
        layoutIndexes.put(R.layout.ai_activity_main, 6);
        layoutIndexes.put(R.layout.ai_activity_tutorials, 7);
        layoutIndexes.put(R.layout.ai_item_clipboard, 8);
        layoutIndexes.put(R.layout.ai_item_layout, 9);
        layoutIndexes.put(R.layout.ai_item_prompt, 10);
        layoutIndexes.put(R.layout.ai_kb_settings_item, 11);
        layoutIndexes.put(R.layout.ai_kb_theme_item, 12);
        layoutIndexes.put(R.layout.ai_preminum_feature_dialog, 13);
        layoutIndexes.put(R.layout.ai_prompt_item, 14);
        layoutIndexes.put(R.layout.ai_prompt_item_favorite, 15);
        layoutIndexes.put(R.layout.ai_target_item_language, 16);
        layoutIndexes.put(R.layout.fragment_prompt_recommand, 17);
        layoutIndexes.put(R.layout.kb_activity_preview_layout, 18);
    }

    /**
     * Reverse lookup from a layout's root tag to its resource id, used by getLayoutId. The keys
     * must equal, character for character, the tag strings tested in getDataBinder.
     */
    public static final class LayoutIdLookup {
        /**
         * Keys have the form "layout/<layout name>_0"; values are the boxed resource ids that
         * getLayoutId unboxes.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(18);

        static {
            layoutIdsByTag.put("layout/activity_add_prompt_0", Integer.valueOf(R.layout.activity_add_prompt));
            layoutIdsByTag.put("layout/activity_keyboard_theme_0", Integer.valueOf(R.layout.activity_keyboard_theme));
            layoutIdsByTag.put("layout/activity_my_favorite_layout_0", Integer.valueOf(R.layout.activity_my_favorite_layout));
            layoutIdsByTag.put("layout/activity_prompt_recommand_layout_0", Integer.valueOf(R.layout.activity_prompt_recommand_layout));
            layoutIdsByTag.put("layout/activity_test_0", Integer.valueOf(R.layout.activity_test));
            layoutIdsByTag.put("layout/ai_activity_main_0", Integer.valueOf(R.layout.ai_activity_main));
            layoutIdsByTag.put("layout/ai_activity_tutorials_0", Integer.valueOf(R.layout.ai_activity_tutorials));
            layoutIdsByTag.put("layout/ai_item_clipboard_0", Integer.valueOf(R.layout.ai_item_clipboard));
            layoutIdsByTag.put("layout/ai_item_layout_0", Integer.valueOf(R.layout.ai_item_layout));
            layoutIdsByTag.put("layout/ai_item_prompt_0", Integer.valueOf(R.layout.ai_item_prompt));
            layoutIdsByTag.put("layout/ai_kb_settings_item_0", Integer.valueOf(R.layout.ai_kb_settings_item));
            layoutIdsByTag.put("layout/ai_kb_theme_item_0", Integer.valueOf(R.layout.ai_kb_theme_item));
            layoutIdsByTag.put("layout/ai_preminum_feature_dialog_0", Integer.valueOf(R.layout.ai_preminum_feature_dialog));
            layoutIdsByTag.put("layout/ai_prompt_item_0", Integer.valueOf(R.layout.ai_prompt_item));
            layoutIdsByTag.put("layout/ai_prompt_item_favorite_0", Integer.valueOf(R.layout.ai_prompt_item_favorite));
            layoutIdsByTag.put("layout/ai_target_item_language_0", Integer.valueOf(R.layout.ai_target_item_language));
            layoutIdsByTag.put("layout/fragment_prompt_recommand_0", Integer.valueOf(R.layout.fragment_prompt_recommand));
            layoutIdsByTag.put("layout/kb_activity_preview_layout_0", Integer.valueOf(R.layout.kb_activity_preview_layout));
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The data binding runtime also asks the mappers returned here, so layouts that this class
        // does not know can still be resolved by the base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // An id from another module gives 0 and falls through to the final return null, so a
        // dependency mapper can handle it. For example, R.layout.activity_test gives 5.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts; a known layout whose root has no tag fails
            // here with a RuntimeException and never reaches null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each index accepts exactly one tag string. Index 5 with tag "layout/activity_test_0"
            // builds a PromptButtonsBinding, while the same index with any other tag throws
            // IllegalArgumentException. The binding classes do not follow the layout names, so
            // read the mapping from the case body.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_add_prompt_0".equals(tag)) {
                        return new PromptEditBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for activity_add_prompt is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/activity_keyboard_theme_0".equals(tag)) {
                        return new TitleRecyclerBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for activity_keyboard_theme is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/activity_my_favorite_layout_0".equals(tag)) {
                        return new EditableListBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for activity_my_favorite_layout is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/activity_prompt_recommand_layout_0".equals(tag)) {
                        return new TabsBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for activity_prompt_recommand_layout is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new PromptButtonsBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for activity_test is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/ai_activity_main_0".equals(tag)) {
                        return new SubscribeBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_activity_main is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/ai_activity_tutorials_0".equals(tag)) {
                        return new VideoCardListBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_activity_tutorials is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/ai_item_clipboard_0".equals(tag)) {
                        return new ClipboardBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_item_clipboard is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/ai_item_layout_0".equals(tag)) {
                        return new VideoPlayerBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_item_layout is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/ai_item_prompt_0".equals(tag)) {
                        return new IconTitleBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_item_prompt is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/ai_kb_settings_item_0".equals(tag)) {
                        return new LanguageSwitchBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_kb_settings_item is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/ai_kb_theme_item_0".equals(tag)) {
                        return new PreviewDownloadBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_kb_theme_item is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/ai_preminum_feature_dialog_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_preminum_feature_dialog is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/ai_prompt_item_0".equals(tag)) {
                        return new TitleContentItemBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_prompt_item is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/ai_prompt_item_favorite_0".equals(tag)) {
                        return new CheckableItemBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_prompt_item_favorite is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/ai_target_item_language_0".equals(tag)) {
                        return new LanguageItemBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for ai_target_item_language is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/fragment_prompt_recommand_0".equals(tag)) {
                        return new RecyclerOnlyBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for fragment_prompt_recommand is invalid. Received: ", tag));
                }
                case 18: {
                    if ("layout/kb_activity_preview_layout_0".equals(tag)) {
                        return new PromptPanelBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilders.concatObject("The tag for kb_activity_preview_layout is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutIndexes has no entry for layoutId.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // As in the single-view overload, 0 means the layout is not mapped here.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. No switch follows, so a mapped layout with a
            // tag still ends at the final return null; a mapped layout whose first view has no tag
            // throws.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw returns null.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // 0 is the "not found" result, and no real resource id is 0, so callers can tell a miss
        // from a hit.
        if (tag == null) {
            return 0;
        }
        // The lookup needs an exact string match; "layout/activity_test_0" gives
        // R.layout.activity_test, while an unlisted tag gives null and then 0.
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }
}
