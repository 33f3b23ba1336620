package app.ui.handlers;

import app.prompt.g0_2;

import android.app.ActivityManager;

import java.io.Closeable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds attribute id arrays for obtainStyledAttributes, plus a few static helpers. In each array,
 * an entry's position is the index used to read its value back from the TypedArray. Inserting,
 * removing or moving an entry shifts every later index. Arrays given to obtainStyledAttributes
 * must list ids in ascending order. Platform ids (android.R.attr) sort below app and library ids,
 * which is why they come first wherever they appear. Entries named through other R classes are
 * plain int ids of the built app, so the class an id is named through does not change its value.
 */
public class AppUtils {
    /**
     * Holds 11 entries, indices 0 to 10. cacheColorHint is at 0 and transcriptMode at 10.
     * fastScrollEnabled is named through a different R class and still occupies index 4.
     */
    public static final int[] ListViewAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.cacheColorHint, ai.keyboard.inputmethod.chatbot.gpt.R.attr.choiceMode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.drawSelectorOnTop, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fastScrollAlwaysVisible, com.youth.banner.R.attr.fastScrollEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.listSelector, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollingCache, ai.keyboard.inputmethod.chatbot.gpt.R.attr.smoothScrollbar, ai.keyboard.inputmethod.chatbot.gpt.R.attr.stackFromBottom, ai.keyboard.inputmethod.chatbot.gpt.R.attr.textFilterEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.transcriptMode};
    public static final int[] PromptFunctionAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.bg_clipboard, ai.keyboard.inputmethod.chatbot.gpt.R.attr.bg_shortcut_paste, ai.keyboard.inputmethod.chatbot.gpt.R.attr.bg_stop, ai.keyboard.inputmethod.chatbot.gpt.R.attr.bg_stop_iv, ai.keyboard.inputmethod.chatbot.gpt.R.attr.bg_tag_item, ai.keyboard.inputmethod.chatbot.gpt.R.attr.bg_tag_view, ai.keyboard.inputmethod.chatbot.gpt.R.attr.bg_typeview, ai.keyboard.inputmethod.chatbot.gpt.R.attr.candidates_collapse_up, ai.keyboard.inputmethod.chatbot.gpt.R.attr.close_candidate_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.close_typeview, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_clipboard_title, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_item_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_prompt, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_prompt_title, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_select_feature, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_shortcut_title, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_stop_title, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_tag_item, ai.keyboard.inputmethod.chatbot.gpt.R.attr.color_typeview, ai.keyboard.inputmethod.chatbot.gpt.R.attr.container_candidates_right_line, ai.keyboard.inputmethod.chatbot.gpt.R.attr.container_click_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.container_keyboard_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.container_keyboard_listview_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.container_keyboard_listview_item_textcolor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.container_line_cross_spec, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_ad_gift_normal_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_ad_gift_show_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_click_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_click_polish, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_click_summary, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_click_translate, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_face_normal_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_face_select_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_gif_normal_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_gif_select_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_heart_normal_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_heart_select_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_line_vertical, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_menu_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_pic_normal_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_pic_select_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_smile_normal_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_smile_select_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_clipboard_close, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_confirm, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_copy, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_fun_back, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_fun_clipboard, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_fun_settings, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_fun_voice, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_prompt_close, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_prompt_more, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_retry, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_shortcut_paste, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardBackground, ai.keyboard.inputmethod.chatbot.gpt.R.attr.more_candidate_icon};
    /**
     * Holds 6 entries, with art_back_keyboard_icon at 0 and art_line_cross_spec at 5. The emoji,
     * face and gif arrays below serve similar roles but have their own lengths and layouts, so an
     * index from one cannot be reused in another. For example, the background is at 1 here but at
     * 6 in NewGifAttrs.
     */
    public static final int[] ArtKeyboardAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.art_back_keyboard_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.art_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.art_background_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.art_click_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.art_keyboard_delete_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.art_line_cross_spec};
    /**
     * Holds 23 entries, with emoji_back_keyboard_icon at 0 and emoji_underline_color last at 22.
     */
    public static final int[] EmojiKeyboardAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_back_keyboard_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_background_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_ball, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_bear, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_burger, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_car, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_click_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_cross_spec, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_emoji, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_flag, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_flower, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_keyboard_delete_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_light, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_nature_light, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_objects_light, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_people_light, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_places_light, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_recent_light, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_smile, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_symbols_light, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_time, ai.keyboard.inputmethod.chatbot.gpt.R.attr.emoji_underline_color};
    /**
     * Holds 12 entries. face_emoji_underline_color is at 7, and the four facekeyboard_ icons take
     * 8 to 11.
     */
    public static final int[] FaceEmojiAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.face_emoji_back_keyboard_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.face_emoji_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.face_emoji_background_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.face_emoji_click_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.face_emoji_cross_spec, ai.keyboard.inputmethod.chatbot.gpt.R.attr.face_emoji_keyboard_delete_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.face_emoji_textcolor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.face_emoji_underline_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.facekeyboard_art, ai.keyboard.inputmethod.chatbot.gpt.R.attr.facekeyboard_face, ai.keyboard.inputmethod.chatbot.gpt.R.attr.facekeyboard_happy, ai.keyboard.inputmethod.chatbot.gpt.R.attr.facekeyboard_unhappy};
    /**
     * Holds 12 entries. The five ic_newgif_ icons take 0 to 4, so new_gif_background sits at 6
     * rather than 1.
     */
    public static final int[] NewGifAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_newgif_cute_monster, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_newgif_dog, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_newgif_etbug, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_newgif_gmoji, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ic_newgif_toast, ai.keyboard.inputmethod.chatbot.gpt.R.attr.new_gif_back_keyboard_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.new_gif_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.new_gif_background_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.new_gif_click_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.new_gif_keyboard_delete_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.new_gif_line_cross_spec, ai.keyboard.inputmethod.chatbot.gpt.R.attr.new_gif_underline_color};
    /**
     * Holds 15 entries, with settingindex_textColor last at 14.
     */
    public static final int[] SettingAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.setting_first_pager_index_language, ai.keyboard.inputmethod.chatbot.gpt.R.attr.setting_first_pager_index_rate_us, ai.keyboard.inputmethod.chatbot.gpt.R.attr.setting_first_pager_index_setting, ai.keyboard.inputmethod.chatbot.gpt.R.attr.setting_first_pager_index_theme, ai.keyboard.inputmethod.chatbot.gpt.R.attr.setting_theme_back_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.setting_theme_more_text_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.setting_theme_spce_line_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.setting_theme_title_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.settingindex_back_keyboard_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.settingindex_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.settingindex_background_color, ai.keyboard.inputmethod.chatbot.gpt.R.attr.settingindex_click_background, ai.keyboard.inputmethod.chatbot.gpt.R.attr.settingindex_keyboard_delete_icon, ai.keyboard.inputmethod.chatbot.gpt.R.attr.settingindex_line_cross_spec, ai.keyboard.inputmethod.chatbot.gpt.R.attr.settingindex_textColor};
    /**
     * Holds 32 entries. horizontalGap is at 0, the key icons run from 1 to 22, the four keyboard
     * paddings take 23 to 26, and verticalGap is last at 31.
     */
    public static final int[] KeyboardViewAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.horizontalGap, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconDeleteKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconDoneKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconEmojiActionKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconEmojiNormalKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconEnterKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconGoKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconImeKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconLanguageSwitchKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconNextKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconPreviousKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconSearchKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconSendKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconSettingsKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconShiftKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconShiftKeyShifted, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconShortcutKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconShortcutKeyDisabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconSpaceKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconSpaceKeyForNumberLayout, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconTabKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconZwjKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.iconZwnjKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardBottomPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardLeftPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardRightPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardTopPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.moreKeysTemplate, ai.keyboard.inputmethod.chatbot.gpt.R.attr.rowHeight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.themeId, ai.keyboard.inputmethod.chatbot.gpt.R.attr.touchPositionCorrectionData, ai.keyboard.inputmethod.chatbot.gpt.R.attr.verticalGap};
    /**
     * Holds 3 entries: elementKeyboard at 0, elementName at 1 and enableProximityCharsCorrection
     * at 2.
     */
    public static final int[] KeyboardElementAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.elementKeyboard, ai.keyboard.inputmethod.chatbot.gpt.R.attr.elementName, ai.keyboard.inputmethod.chatbot.gpt.R.attr.enableProximityCharsCorrection};
    public static final int[] ScriptAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.supportedScript};
    /**
     * Holds 14 entries. state_has_morekeys, state_left_edge and state_right_edge are at 10, 11 and
     * 12.
     */
    public static final int[] KeyBackgroundAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.fun_transparent_enable, ai.keyboard.inputmethod.chatbot.gpt.R.attr.functionalKeyBackground, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyBackground, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHintLetterPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPopupHintLetter, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPopupHintLetterPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyShiftedLetterHintPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyTextShadowRadius, ai.keyboard.inputmethod.chatbot.gpt.R.attr.spacebarBackground, ai.keyboard.inputmethod.chatbot.gpt.R.attr.spacebarIconWidthRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.state_has_morekeys, ai.keyboard.inputmethod.chatbot.gpt.R.attr.state_left_edge, ai.keyboard.inputmethod.chatbot.gpt.R.attr.state_right_edge, ai.keyboard.inputmethod.chatbot.gpt.R.attr.verticalCorrection};
    /**
     * Holds 16 entries, with clobberSettingsKey at 0 and passwordInput last at 15.
     */
    public static final int[] InputTypeAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.clobberSettingsKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.countryCode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.hasShortcutKey, ai.keyboard.inputmethod.chatbot.gpt.R.attr.imeAction, ai.keyboard.inputmethod.chatbot.gpt.R.attr.isIconDefined, ai.keyboard.inputmethod.chatbot.gpt.R.attr.isMultiLine, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardLayoutSet, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardLayoutSetElement, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardTheme, ai.keyboard.inputmethod.chatbot.gpt.R.attr.languageCode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.languageSwitchKeyEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.localeCode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.mode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.navigateNext, ai.keyboard.inputmethod.chatbot.gpt.R.attr.navigatePrevious, ai.keyboard.inputmethod.chatbot.gpt.R.attr.passwordInput};
    /**
     * codesArray is at 0 and textsArray at 1.
     */
    public static final int[] KeyCodesAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.codesArray, ai.keyboard.inputmethod.chatbot.gpt.R.attr.textsArray};
    public static final int[] KeyboardLayoutAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyboardLayout};
    /**
     * Holds 35 entries. keySpec is at 23, keyStyle at 24 and moreKeys at 32.
     */
    public static final int[] KeyStyleAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.additionalMoreKeys, ai.keyboard.inputmethod.chatbot.gpt.R.attr.altCode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.backgroundType, ai.keyboard.inputmethod.chatbot.gpt.R.attr.functionalTextColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyActionFlags, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHintLabel, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHintLabelColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHintLabelOffCenterRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHintLabelRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHintLabelVerticalAdjustment, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHintLetterColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHintLetterRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyIconDisabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyLabelFlags, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyLabelOffCenterRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyLabelSize, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyLargeLetterRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyLetterSize, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPreviewTextColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPreviewTextRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyShiftedLetterHintActivatedColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyShiftedLetterHintInactivatedColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyShiftedLetterHintRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keySpec, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyStyle, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyTextColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyTextInactivatedColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyTextShadowColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyTypeface, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyWidth, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyXPos, ai.keyboard.inputmethod.chatbot.gpt.R.attr.maxMoreKeysColumn, ai.keyboard.inputmethod.chatbot.gpt.R.attr.moreKeys, ai.keyboard.inputmethod.chatbot.gpt.R.attr.visualInsetsLeft, ai.keyboard.inputmethod.chatbot.gpt.R.attr.visualInsetsRight};
    /**
     * parentStyle is at 0 and styleName at 1.
     */
    public static final int[] ParentStyleAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.parentStyle, ai.keyboard.inputmethod.chatbot.gpt.R.attr.styleName};
    /**
     * Holds 6 entries, with plaContentBackground last at 5.
     */
    public static final int[] ListDividerAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.dividerHeight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.footerDividersEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.headerDividersEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.overScrollFooter, ai.keyboard.inputmethod.chatbot.gpt.R.attr.overScrollHeader, ai.keyboard.inputmethod.chatbot.gpt.R.attr.plaContentBackground};
    public static final int[] GestureAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.altCodeKeyWhileTypingFadeinAnimator, ai.keyboard.inputmethod.chatbot.gpt.R.attr.altCodeKeyWhileTypingFadeoutAnimator, ai.keyboard.inputmethod.chatbot.gpt.R.attr.backgroundDimAlpha, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureDetectFastMoveSpeedThreshold, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureDynamicDistanceThresholdFrom, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureDynamicDistanceThresholdTo, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureDynamicThresholdDecayDuration, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureDynamicTimeThresholdFrom, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureDynamicTimeThresholdTo, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureFloatingPreviewColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureFloatingPreviewHorizontalPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureFloatingPreviewRoundRadius, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureFloatingPreviewTextColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureFloatingPreviewTextLingerTimeout, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureFloatingPreviewTextOffset, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureFloatingPreviewTextSize, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureFloatingPreviewVerticalPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureRecognitionMinimumTime, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureRecognitionSpeedThreshold, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureRecognitionUpdateTime, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureSamplingMinimumDistance, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureStaticTimeThresholdAfterFastTyping, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailBodyRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailEndWidth, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailFadeoutDuration, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailFadeoutStartDelay, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailMaxInterpolationAngularThreshold, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailMaxInterpolationDistanceThreshold, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailMaxInterpolationSegments, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailMinSamplingDistance, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailShadowRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailStartWidth, ai.keyboard.inputmethod.chatbot.gpt.R.attr.gestureTrailUpdateInterval, ai.keyboard.inputmethod.chatbot.gpt.R.attr.ignoreAltCodeKeyTimeout, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHysteresisDistance, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyHysteresisDistanceForSlidingModifier, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPreviewBackground, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPreviewDismissAnimator, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPreviewHeight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPreviewLingerTimeout, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPreviewOffset, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyPreviewShowUpAnimator, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyRepeatInterval, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keyRepeatStartTimeout, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keySelectionByDraggingFinger, ai.keyboard.inputmethod.chatbot.gpt.R.attr.languageOnSpacebarFadeoutAnimator, ai.keyboard.inputmethod.chatbot.gpt.R.attr.languageOnSpacebarFinalAlpha, ai.keyboard.inputmethod.chatbot.gpt.R.attr.languageOnSpacebarTextColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.languageOnSpacebarTextRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.languageOnSpacebarTextShadowColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.languageOnSpacebarTextShadowRadius, ai.keyboard.inputmethod.chatbot.gpt.R.attr.longPressShiftLockTimeout, ai.keyboard.inputmethod.chatbot.gpt.R.attr.moreKeysKeyboardForActionLayout, ai.keyboard.inputmethod.chatbot.gpt.R.attr.moreKeysKeyboardLayout, ai.keyboard.inputmethod.chatbot.gpt.R.attr.showMoreKeysKeyboardAtTouchedPoint, ai.keyboard.inputmethod.chatbot.gpt.R.attr.slidingKeyInputPreviewBodyRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.slidingKeyInputPreviewColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.slidingKeyInputPreviewShadowRatio, ai.keyboard.inputmethod.chatbot.gpt.R.attr.slidingKeyInputPreviewWidth, ai.keyboard.inputmethod.chatbot.gpt.R.attr.suppressKeyPreviewAfterBatchInputDuration, ai.keyboard.inputmethod.chatbot.gpt.R.attr.touchNoiseThresholdDistance, ai.keyboard.inputmethod.chatbot.gpt.R.attr.touchNoiseThresholdTime};
    public static final int[] DividerIconAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.divider_ic};
    /**
     * Holds 4 entries, with plaColumnNumber at 0 and plaLandscapeColumnNumber at 3.
     */
    public static final int[] PlaColumnAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.plaColumnNumber, ai.keyboard.inputmethod.chatbot.gpt.R.attr.plaColumnPaddingLeft, ai.keyboard.inputmethod.chatbot.gpt.R.attr.plaColumnPaddingRight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.plaLandscapeColumnNumber};
    /**
     * Holds 11 entries, with pstsDividerColor at 0 and pstsUnderlineHeight at 10.
     */
    public static final int[] PstsTabAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsDividerColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsDividerPadding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsIndicatorColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsIndicatorHeight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsScrollOffset, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsShouldExpand, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsTabBackground, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsTabPaddingLeftRight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsTextAllCaps, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsUnderlineColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.pstsUnderlineHeight};
    /**
     * maxValue is at 0 and minValue at 1, so index 0 is the upper bound, not the lower. stepValue
     * is at 2.
     */
    public static final int[] StepperAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.maxValue, ai.keyboard.inputmethod.chatbot.gpt.R.attr.minValue, ai.keyboard.inputmethod.chatbot.gpt.R.attr.stepValue};
    /**
     * Holds 12 entries. voiceIcon is named through another R class and is last at 11.
     */
    public static final int[] SuggestionStripAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.alphaObsoleted, ai.keyboard.inputmethod.chatbot.gpt.R.attr.centerSuggestionPercentile, ai.keyboard.inputmethod.chatbot.gpt.R.attr.colorAutoCorrect, ai.keyboard.inputmethod.chatbot.gpt.R.attr.colorSuggested, ai.keyboard.inputmethod.chatbot.gpt.R.attr.colorTypedWord, ai.keyboard.inputmethod.chatbot.gpt.R.attr.colorValidTypedWord, ai.keyboard.inputmethod.chatbot.gpt.R.attr.maxMoreSuggestionsRow, ai.keyboard.inputmethod.chatbot.gpt.R.attr.minMoreSuggestionsWidth, ai.keyboard.inputmethod.chatbot.gpt.R.attr.stripViewColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.suggestionStripOptions, ai.keyboard.inputmethod.chatbot.gpt.R.attr.suggestionsCountInStrip, com.google.android.material.R.attr.voiceIcon};
    /**
     * Holds 21 entries. thumbColor is named through another R class and sits at 11, between
     * radius1 and thumbDrawable.
     */
    public static final int[] SwitchAttrs = {ai.keyboard.inputmethod.chatbot.gpt.R.attr.animationVelocity, ai.keyboard.inputmethod.chatbot.gpt.R.attr.insetBottom, ai.keyboard.inputmethod.chatbot.gpt.R.attr.insetLeft, ai.keyboard.inputmethod.chatbot.gpt.R.attr.insetRight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.insetTop, ai.keyboard.inputmethod.chatbot.gpt.R.attr.measureFactor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.offColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.offDrawable, ai.keyboard.inputmethod.chatbot.gpt.R.attr.onColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.onDrawable, ai.keyboard.inputmethod.chatbot.gpt.R.attr.radius1, com.google.android.material.R.attr.thumbColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumbDrawable, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumbPressedColor, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumb_height, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumb_margin, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumb_marginBottom, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumb_marginLeft, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumb_marginRight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumb_marginTop, ai.keyboard.inputmethod.chatbot.gpt.R.attr.thumb_width};
    /**
     * Holds 70 entries. The platform theme and focusable are at 0 and 1, while the app-level
     * focusable and theme are at 13 and 63. These are distinct ids with distinct slots, so reading
     * index 1 and index 13 gives two different values.
     */
    public static final int[] ViewAttrs = {android.R.attr.theme, android.R.attr.focusable, ai.keyboard.inputmethod.chatbot.gpt.R.attr.accessibilityFocusable, com.youth.banner.R.attr.alpha, ai.keyboard.inputmethod.chatbot.gpt.R.attr.clickable, com.google.android.material.R.attr.contentDescription, ai.keyboard.inputmethod.chatbot.gpt.R.attr.drawingCacheQuality, ai.keyboard.inputmethod.chatbot.gpt.R.attr.duplicateParentState, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fadeScrollbars, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fadingEdge, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fadingEdgeLength, ai.keyboard.inputmethod.chatbot.gpt.R.attr.filterTouchesWhenObscured, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fitsSystemWindows, ai.keyboard.inputmethod.chatbot.gpt.R.attr.focusable, ai.keyboard.inputmethod.chatbot.gpt.R.attr.focusableInTouchMode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.hapticFeedbackEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.id, ai.keyboard.inputmethod.chatbot.gpt.R.attr.importantForAccessibility, ai.keyboard.inputmethod.chatbot.gpt.R.attr.isScrollContainer, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keepScreenOn, ai.keyboard.inputmethod.chatbot.gpt.R.attr.layerType, ai.keyboard.inputmethod.chatbot.gpt.R.attr.layoutDirection, ai.keyboard.inputmethod.chatbot.gpt.R.attr.longClickable, com.google.android.material.R.attr.minHeight, com.google.android.material.R.attr.minWidth, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusDown, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusForward, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusLeft, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusRight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusUp, ai.keyboard.inputmethod.chatbot.gpt.R.attr.onClick, ai.keyboard.inputmethod.chatbot.gpt.R.attr.overScrollMode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.padding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.paddingBottom, com.google.android.material.R.attr.paddingEnd, ai.keyboard.inputmethod.chatbot.gpt.R.attr.paddingLeft, ai.keyboard.inputmethod.chatbot.gpt.R.attr.paddingRight, com.google.android.material.R.attr.paddingStart, ai.keyboard.inputmethod.chatbot.gpt.R.attr.paddingTop, ai.keyboard.inputmethod.chatbot.gpt.R.attr.requiresFadingEdge, ai.keyboard.inputmethod.chatbot.gpt.R.attr.rotation, ai.keyboard.inputmethod.chatbot.gpt.R.attr.rotationX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.rotationY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.saveEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scaleX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scaleY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarAlwaysDrawHorizontalTrack, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarAlwaysDrawVerticalTrack, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarDefaultDelayBeforeFade, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarFadeDuration, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarSize, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarStyle, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarThumbHorizontal, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarThumbVertical, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarTrackHorizontal, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarTrackVertical, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbars, ai.keyboard.inputmethod.chatbot.gpt.R.attr.soundEffectsEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.tag, ai.keyboard.inputmethod.chatbot.gpt.R.attr.textAlignment, ai.keyboard.inputmethod.chatbot.gpt.R.attr.textDirection, androidx.constraintlayout.widget.R.attr.theme, ai.keyboard.inputmethod.chatbot.gpt.R.attr.transformPivotX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.transformPivotY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.translationX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.translationY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.verticalScrollbarPosition, ai.keyboard.inputmethod.chatbot.gpt.R.attr.visibility};
    /**
     * Holds 29 entries, with background at 0 and titleTextStyle at 28.
     */
    public static final int[] ActionBarAttrs = {com.google.android.material.R.attr.background, com.google.android.material.R.attr.backgroundSplit, com.google.android.material.R.attr.backgroundStacked, com.google.android.material.R.attr.contentInsetEnd, com.google.android.material.R.attr.contentInsetEndWithActions, com.google.android.material.R.attr.contentInsetLeft, com.google.android.material.R.attr.contentInsetRight, com.google.android.material.R.attr.contentInsetStart, com.google.android.material.R.attr.contentInsetStartWithNavigation, com.google.android.material.R.attr.customNavigationLayout, com.google.android.material.R.attr.displayOptions, com.google.android.material.R.attr.divider, com.google.android.material.R.attr.elevation, com.google.android.material.R.attr.height, com.google.android.material.R.attr.hideOnContentScroll, com.google.android.material.R.attr.homeAsUpIndicator, com.google.android.material.R.attr.homeLayout, com.google.android.material.R.attr.icon, com.google.android.material.R.attr.indeterminateProgressStyle, com.google.android.material.R.attr.itemPadding, com.google.android.material.R.attr.logo, com.google.android.material.R.attr.navigationMode, com.google.android.material.R.attr.popupTheme, com.google.android.material.R.attr.progressBarPadding, com.google.android.material.R.attr.progressBarStyle, com.google.android.material.R.attr.subtitle, com.google.android.material.R.attr.subtitleTextStyle, com.google.android.material.R.attr.title, com.google.android.material.R.attr.titleTextStyle};
    public static final int[] LayoutGravityAttrs = {android.R.attr.layout_gravity};
    public static final int[] MinWidthAttrs = {android.R.attr.minWidth};
    /**
     * Holds 6 entries. It shares several names with ActionBarAttrs but at other indices: height is
     * at 13 there and at 3 here.
     */
    public static final int[] ActionModeAttrs = {com.google.android.material.R.attr.background, com.google.android.material.R.attr.backgroundSplit, com.google.android.material.R.attr.closeItemLayout, com.google.android.material.R.attr.height, com.google.android.material.R.attr.subtitleTextStyle, com.google.android.material.R.attr.titleTextStyle};
    public static final int[] ActionMenuViewAttrs = {com.google.android.material.R.attr.expandActivityOverflowButtonDrawable, com.google.android.material.R.attr.initialActivityCount};
    /**
     * Holds 8 entries, with the platform layout at 0 ahead of the library attributes.
     */
    public static final int[] AlertDialogLayoutAttrs = {android.R.attr.layout, com.google.android.material.R.attr.buttonIconDimen, com.google.android.material.R.attr.buttonPanelSideLayout, com.google.android.material.R.attr.listItemLayout, com.google.android.material.R.attr.listLayout, com.google.android.material.R.attr.multiChoiceItemLayout, com.google.android.material.R.attr.showTitle, com.google.android.material.R.attr.singleChoiceItemLayout};
    public static final int[] ImageViewAttrs = {android.R.attr.src, com.google.android.material.R.attr.srcCompat, com.google.android.material.R.attr.tint, com.google.android.material.R.attr.tintMode};
    public static final int[] CompoundButtonAttrs = {android.R.attr.thumb, com.google.android.material.R.attr.tickMark, com.google.android.material.R.attr.tickMarkTint, com.google.android.material.R.attr.tickMarkTintMode};
    /**
     * Holds 7 platform entries, with textAppearance at 0 followed by the six compound drawable
     * sides.
     */
    public static final int[] TextViewAttrs = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * Holds 21 entries, with the platform textAppearance at 0 and library attributes from 1 to 20.
     */
    public static final int[] AutoSizeTextAttrs = {android.R.attr.textAppearance, com.google.android.material.R.attr.autoSizeMaxTextSize, com.google.android.material.R.attr.autoSizeMinTextSize, com.google.android.material.R.attr.autoSizePresetSizes, com.google.android.material.R.attr.autoSizeStepGranularity, com.google.android.material.R.attr.autoSizeTextType, com.google.android.material.R.attr.drawableBottomCompat, com.google.android.material.R.attr.drawableEndCompat, com.google.android.material.R.attr.drawableLeftCompat, com.google.android.material.R.attr.drawableRightCompat, com.google.android.material.R.attr.drawableStartCompat, com.google.android.material.R.attr.drawableTint, com.google.android.material.R.attr.drawableTintMode, com.google.android.material.R.attr.drawableTopCompat, com.google.android.material.R.attr.firstBaselineToTopHeight, com.google.android.material.R.attr.fontFamily, com.youth.banner.R.attr.fontVariationSettings, com.google.android.material.R.attr.lastBaselineToBottomHeight, com.google.android.material.R.attr.lineHeight, com.google.android.material.R.attr.textAllCaps, com.google.android.material.R.attr.textLocale};
    /**
     * windowIsFloating and windowAnimationStyle are platform ids and take 0 and 1. Every library
     * or app theme attribute follows them.
     */
    public static final int[] ThemeAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.google.android.material.R.attr.actionBarDivider, com.google.android.material.R.attr.actionBarItemBackground, com.google.android.material.R.attr.actionBarPopupTheme, com.google.android.material.R.attr.actionBarSize, com.google.android.material.R.attr.actionBarSplitStyle, com.google.android.material.R.attr.actionBarStyle, com.google.android.material.R.attr.actionBarTabBarStyle, com.google.android.material.R.attr.actionBarTabStyle, com.google.android.material.R.attr.actionBarTabTextStyle, com.google.android.material.R.attr.actionBarTheme, com.google.android.material.R.attr.actionBarWidgetTheme, com.google.android.material.R.attr.actionButtonStyle, com.google.android.material.R.attr.actionDropDownStyle, com.google.android.material.R.attr.actionMenuTextAppearance, com.google.android.material.R.attr.actionMenuTextColor, com.google.android.material.R.attr.actionModeBackground, com.google.android.material.R.attr.actionModeCloseButtonStyle, ai.keyboard.inputmethod.chatbot.gpt.R.attr.actionModeCloseContentDescription, com.google.android.material.R.attr.actionModeCloseDrawable, com.google.android.material.R.attr.actionModeCopyDrawable, com.google.android.material.R.attr.actionModeCutDrawable, com.google.android.material.R.attr.actionModeFindDrawable, com.google.android.material.R.attr.actionModePasteDrawable, com.google.android.material.R.attr.actionModePopupWindowStyle, com.google.android.material.R.attr.actionModeSelectAllDrawable, com.google.android.material.R.attr.actionModeShareDrawable, com.google.android.material.R.attr.actionModeSplitBackground, com.google.android.material.R.attr.actionModeStyle, ai.keyboard.inputmethod.chatbot.gpt.R.attr.actionModeTheme, com.google.android.material.R.attr.actionModeWebSearchDrawable, com.google.android.material.R.attr.actionOverflowButtonStyle, com.google.android.material.R.attr.actionOverflowMenuStyle, com.google.android.material.R.attr.activityChooserViewStyle, com.google.android.material.R.attr.alertDialogButtonGroupStyle, com.google.android.material.R.attr.alertDialogCenterButtons, androidx.constraintlayout.widget.R.attr.alertDialogStyle, com.google.android.material.R.attr.alertDialogTheme, androidx.constraintlayout.widget.R.attr.autoCompleteTextViewStyle, com.google.android.material.R.attr.borderlessButtonStyle, com.google.android.material.R.attr.buttonBarButtonStyle, com.google.android.material.R.attr.buttonBarNegativeButtonStyle, com.google.android.material.R.attr.buttonBarNeutralButtonStyle, com.google.android.material.R.attr.buttonBarPositiveButtonStyle, com.google.android.material.R.attr.buttonBarStyle, com.google.android.material.R.attr.buttonStyle, com.google.android.material.R.attr.buttonStyleSmall, androidx.constraintlayout.widget.R.attr.checkboxStyle, com.google.android.material.R.attr.checkedTextViewStyle, com.google.android.material.R.attr.colorAccent, com.google.android.material.R.attr.colorBackgroundFloating, com.google.android.material.R.attr.colorButtonNormal, androidx.constraintlayout.widget.R.attr.colorControlActivated, androidx.constraintlayout.widget.R.attr.colorControlHighlight, com.google.android.material.R.attr.colorControlNormal, com.google.android.material.R.attr.colorError, androidx.constraintlayout.widget.R.attr.colorPrimary, com.google.android.material.R.attr.colorPrimaryDark, com.google.android.material.R.attr.colorSwitchThumbNormal, com.google.android.material.R.attr.controlBackground, com.google.android.material.R.attr.dialogCornerRadius, com.google.android.material.R.attr.dialogPreferredPadding, com.google.android.material.R.attr.dialogTheme, com.google.android.material.R.attr.dividerHorizontal, com.google.android.material.R.attr.dividerVertical, com.google.android.material.R.attr.dropDownListViewStyle, com.google.android.material.R.attr.dropdownListPreferredItemHeight, com.google.android.material.R.attr.editTextBackground, com.google.android.material.R.attr.editTextColor, androidx.constraintlayout.widget.R.attr.editTextStyle, com.google.android.material.R.attr.homeAsUpIndicator, com.google.android.material.R.attr.imageButtonStyle, com.google.android.material.R.attr.listChoiceBackgroundIndicator, com.google.android.material.R.attr.listChoiceIndicatorMultipleAnimated, com.google.android.material.R.attr.listChoiceIndicatorSingleAnimated, com.google.android.material.R.attr.listDividerAlertDialog, com.google.android.material.R.attr.listMenuViewStyle, com.google.android.material.R.attr.listPopupWindowStyle, com.google.android.material.R.attr.listPreferredItemHeight, com.google.android.material.R.attr.listPreferredItemHeightLarge, com.google.android.material.R.attr.listPreferredItemHeightSmall, com.google.android.material.R.attr.listPreferredItemPaddingEnd, com.google.android.material.R.attr.listPreferredItemPaddingLeft, com.google.android.material.R.attr.listPreferredItemPaddingRight, com.google.android.material.R.attr.listPreferredItemPaddingStart, com.google.android.material.R.attr.panelBackground, com.google.android.material.R.attr.panelMenuListTheme, com.google.android.material.R.attr.panelMenuListWidth, com.google.android.material.R.attr.popupMenuStyle, com.google.android.material.R.attr.popupWindowStyle, androidx.constraintlayout.widget.R.attr.radioButtonStyle, com.google.android.material.R.attr.ratingBarStyle, com.google.android.material.R.attr.ratingBarStyleIndicator, com.google.android.material.R.attr.ratingBarStyleSmall, com.google.android.material.R.attr.searchViewStyle, com.google.android.material.R.attr.seekBarStyle, com.google.android.material.R.attr.selectableItemBackground, com.google.android.material.R.attr.selectableItemBackgroundBorderless, com.google.android.material.R.attr.spinnerDropDownItemStyle, com.google.android.material.R.attr.spinnerStyle, androidx.constraintlayout.widget.R.attr.switchStyle, com.google.android.material.R.attr.textAppearanceLargePopupMenu, com.google.android.material.R.attr.textAppearanceListItem, com.google.android.material.R.attr.textAppearanceListItemSecondary, com.google.android.material.R.attr.textAppearanceListItemSmall, com.google.android.material.R.attr.textAppearancePopupMenuHeader, com.google.android.material.R.attr.textAppearanceSearchResultSubtitle, com.google.android.material.R.attr.textAppearanceSearchResultTitle, com.google.android.material.R.attr.textAppearanceSmallPopupMenu, com.google.android.material.R.attr.textColorAlertDialogListItem, com.google.android.material.R.attr.textColorSearchUrl, com.google.android.material.R.attr.toolbarNavigationButtonStyle, androidx.constraintlayout.widget.R.attr.toolbarStyle, com.google.android.material.R.attr.tooltipForegroundColor, com.google.android.material.R.attr.tooltipFrameBackground, com.google.android.material.R.attr.viewInflaterClass, com.google.android.material.R.attr.windowActionBar, com.google.android.material.R.attr.windowActionBarOverlay, com.google.android.material.R.attr.windowActionModeOverlay, com.google.android.material.R.attr.windowFixedHeightMajor, com.google.android.material.R.attr.windowFixedHeightMinor, com.google.android.material.R.attr.windowFixedWidthMajor, com.google.android.material.R.attr.windowFixedWidthMinor, com.google.android.material.R.attr.windowMinWidthMajor, com.google.android.material.R.attr.windowMinWidthMinor, com.google.android.material.R.attr.windowNoTitle};
    public static final int[] FlowLayoutAttrs = {com.google.android.material.R.attr.allowStacking};
    public static final int[] ButtonAttrs = {android.R.attr.button, com.google.android.material.R.attr.buttonCompat, com.google.android.material.R.attr.buttonTint, com.google.android.material.R.attr.buttonTintMode};
    public static final int[] DrawerArrowAttrs = {com.google.android.material.R.attr.arrowHeadLength, com.google.android.material.R.attr.arrowShaftLength, com.google.android.material.R.attr.barLength, com.google.android.material.R.attr.color, com.google.android.material.R.attr.drawableSize, com.google.android.material.R.attr.gapBetweenBars, com.google.android.material.R.attr.spinBars, com.google.android.material.R.attr.thickness};
    /**
     * Holds 9 entries. The five platform layout attributes take 0 to 4, and showDividers is last
     * at 8.
     */
    public static final int[] LinearLayoutAttrs = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.google.android.material.R.attr.divider, com.google.android.material.R.attr.dividerPadding, com.google.android.material.R.attr.measureWithLargestChild, com.google.android.material.R.attr.showDividers};
    public static final int[] DropDownAttrs = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /**
     * Holds 6 platform entries. id is at 1 here but at 2 in MenuItemAttrs.
     */
    public static final int[] MenuGroupAttrs = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Holds 23 entries. Platform attributes take 0 to 12 and library attributes 13 to 22, with
     * tooltipText last.
     */
    public static final int[] MenuItemAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.google.android.material.R.attr.actionLayout, com.google.android.material.R.attr.actionProviderClass, com.google.android.material.R.attr.actionViewClass, com.google.android.material.R.attr.alphabeticModifiers, com.google.android.material.R.attr.contentDescription, com.google.android.material.R.attr.iconTint, com.google.android.material.R.attr.iconTintMode, com.google.android.material.R.attr.numericModifiers, com.google.android.material.R.attr.showAsAction, com.google.android.material.R.attr.tooltipText};
    /**
     * Holds 9 entries. The seven platform attributes take 0 to 6, followed by preserveIconSpacing
     * and subMenuArrow.
     */
    public static final int[] MenuViewAttrs = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.google.android.material.R.attr.preserveIconSpacing, com.google.android.material.R.attr.subMenuArrow};
    public static final int[] PopupWindowAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.google.android.material.R.attr.overlapAnchor};
    public static final int[] ButtonBarAttrs = {com.google.android.material.R.attr.paddingBottomNoButtons, com.google.android.material.R.attr.paddingTopNoTitle};
    /**
     * Holds 17 entries, with platform focusable at 0 and voiceIcon last at 16.
     */
    public static final int[] SearchViewAttrs = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, com.google.android.material.R.attr.closeIcon, com.google.android.material.R.attr.commitIcon, com.google.android.material.R.attr.defaultQueryHint, com.google.android.material.R.attr.goIcon, com.google.android.material.R.attr.iconifiedByDefault, com.google.android.material.R.attr.layout, com.google.android.material.R.attr.queryBackground, com.google.android.material.R.attr.queryHint, com.google.android.material.R.attr.searchHintIcon, com.google.android.material.R.attr.searchIcon, com.google.android.material.R.attr.submitBackground, com.google.android.material.R.attr.suggestionRowLayout, com.google.android.material.R.attr.voiceIcon};
    /**
     * Holds 5 entries. The four platform attributes take 0 to 3, and popupTheme is at 4.
     */
    public static final int[] SpinnerAttrs = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.google.android.material.R.attr.popupTheme};
    /**
     * Holds 14 entries. textOn, textOff and thumb are platform ids at 0 to 2.
     */
    public static final int[] SwitchCompatAttrs = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, com.google.android.material.R.attr.showText, com.google.android.material.R.attr.splitTrack, com.google.android.material.R.attr.switchMinWidth, com.google.android.material.R.attr.switchPadding, com.google.android.material.R.attr.switchTextAppearance, com.google.android.material.R.attr.thumbTextPadding, com.google.android.material.R.attr.thumbTint, com.google.android.material.R.attr.thumbTintMode, com.google.android.material.R.attr.track, com.google.android.material.R.attr.trackTint, com.google.android.material.R.attr.trackTintMode};
    /**
     * Holds 16 entries. fontFamily appears twice: the platform id at 10 and the library id at 12.
     */
    public static final int[] TextAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.google.android.material.R.attr.fontFamily, com.youth.banner.R.attr.fontVariationSettings, com.google.android.material.R.attr.textAllCaps, com.google.android.material.R.attr.textLocale};
    /**
     * Holds 30 entries. The platform gravity and minHeight are at 0 and 1, and titleTextColor is
     * last at 29.
     */
    public static final int[] ToolbarAttrs = {android.R.attr.gravity, android.R.attr.minHeight, com.google.android.material.R.attr.buttonGravity, com.google.android.material.R.attr.collapseContentDescription, com.google.android.material.R.attr.collapseIcon, com.google.android.material.R.attr.contentInsetEnd, com.google.android.material.R.attr.contentInsetEndWithActions, com.google.android.material.R.attr.contentInsetLeft, com.google.android.material.R.attr.contentInsetRight, com.google.android.material.R.attr.contentInsetStart, com.google.android.material.R.attr.contentInsetStartWithNavigation, com.google.android.material.R.attr.logo, com.google.android.material.R.attr.logoDescription, com.google.android.material.R.attr.maxButtonHeight, com.google.android.material.R.attr.menu, com.google.android.material.R.attr.navigationContentDescription, com.google.android.material.R.attr.navigationIcon, com.google.android.material.R.attr.popupTheme, com.google.android.material.R.attr.subtitle, com.google.android.material.R.attr.subtitleTextAppearance, com.google.android.material.R.attr.subtitleTextColor, com.google.android.material.R.attr.title, com.google.android.material.R.attr.titleMargin, com.google.android.material.R.attr.titleMarginBottom, com.google.android.material.R.attr.titleMarginEnd, com.google.android.material.R.attr.titleMarginStart, com.google.android.material.R.attr.titleMarginTop, com.google.android.material.R.attr.titleMargins, com.google.android.material.R.attr.titleTextAppearance, com.google.android.material.R.attr.titleTextColor};
    /**
     * Holds the same 70 entries in the same order as ViewAttrs, so an index read from one array
     * names the same attribute in the other.
     */
    public static final int[] ViewLayoutAttrs = {android.R.attr.theme, android.R.attr.focusable, ai.keyboard.inputmethod.chatbot.gpt.R.attr.accessibilityFocusable, com.youth.banner.R.attr.alpha, ai.keyboard.inputmethod.chatbot.gpt.R.attr.clickable, com.google.android.material.R.attr.contentDescription, ai.keyboard.inputmethod.chatbot.gpt.R.attr.drawingCacheQuality, ai.keyboard.inputmethod.chatbot.gpt.R.attr.duplicateParentState, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fadeScrollbars, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fadingEdge, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fadingEdgeLength, ai.keyboard.inputmethod.chatbot.gpt.R.attr.filterTouchesWhenObscured, ai.keyboard.inputmethod.chatbot.gpt.R.attr.fitsSystemWindows, ai.keyboard.inputmethod.chatbot.gpt.R.attr.focusable, ai.keyboard.inputmethod.chatbot.gpt.R.attr.focusableInTouchMode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.hapticFeedbackEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.id, ai.keyboard.inputmethod.chatbot.gpt.R.attr.importantForAccessibility, ai.keyboard.inputmethod.chatbot.gpt.R.attr.isScrollContainer, ai.keyboard.inputmethod.chatbot.gpt.R.attr.keepScreenOn, ai.keyboard.inputmethod.chatbot.gpt.R.attr.layerType, ai.keyboard.inputmethod.chatbot.gpt.R.attr.layoutDirection, ai.keyboard.inputmethod.chatbot.gpt.R.attr.longClickable, com.google.android.material.R.attr.minHeight, com.google.android.material.R.attr.minWidth, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusDown, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusForward, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusLeft, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusRight, ai.keyboard.inputmethod.chatbot.gpt.R.attr.nextFocusUp, ai.keyboard.inputmethod.chatbot.gpt.R.attr.onClick, ai.keyboard.inputmethod.chatbot.gpt.R.attr.overScrollMode, ai.keyboard.inputmethod.chatbot.gpt.R.attr.padding, ai.keyboard.inputmethod.chatbot.gpt.R.attr.paddingBottom, com.google.android.material.R.attr.paddingEnd, ai.keyboard.inputmethod.chatbot.gpt.R.attr.paddingLeft, ai.keyboard.inputmethod.chatbot.gpt.R.attr.paddingRight, com.google.android.material.R.attr.paddingStart, ai.keyboard.inputmethod.chatbot.gpt.R.attr.paddingTop, ai.keyboard.inputmethod.chatbot.gpt.R.attr.requiresFadingEdge, ai.keyboard.inputmethod.chatbot.gpt.R.attr.rotation, ai.keyboard.inputmethod.chatbot.gpt.R.attr.rotationX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.rotationY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.saveEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scaleX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scaleY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarAlwaysDrawHorizontalTrack, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarAlwaysDrawVerticalTrack, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarDefaultDelayBeforeFade, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarFadeDuration, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarSize, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarStyle, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarThumbHorizontal, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarThumbVertical, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarTrackHorizontal, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbarTrackVertical, ai.keyboard.inputmethod.chatbot.gpt.R.attr.scrollbars, ai.keyboard.inputmethod.chatbot.gpt.R.attr.soundEffectsEnabled, ai.keyboard.inputmethod.chatbot.gpt.R.attr.tag, ai.keyboard.inputmethod.chatbot.gpt.R.attr.textAlignment, ai.keyboard.inputmethod.chatbot.gpt.R.attr.textDirection, androidx.constraintlayout.widget.R.attr.theme, ai.keyboard.inputmethod.chatbot.gpt.R.attr.transformPivotX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.transformPivotY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.translationX, ai.keyboard.inputmethod.chatbot.gpt.R.attr.translationY, ai.keyboard.inputmethod.chatbot.gpt.R.attr.verticalScrollbarPosition, ai.keyboard.inputmethod.chatbot.gpt.R.attr.visibility};
    /**
     * The platform background is at 0, followed by backgroundTint and backgroundTintMode.
     */
    public static final int[] BackgroundTintAttrs = {android.R.attr.background, com.google.android.material.R.attr.backgroundTint, com.google.android.material.R.attr.backgroundTintMode};
    /**
     * id is at 0, layout at 1 and inflatedId at 2.
     */
    public static final int[] IncludeAttrs = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};

    /**
     * Clones obj by calling its public clone method through reflection, and returns null for null
     * input. Failures leave with their own types and no throws clause. CloneNotSupportedException
     * covers objects that are not Cloneable or whose clone refuses. NoSuchMethodError means there
     * is no public clone. IllegalAccessError means reflection refuses the call. Error wraps
     * anything else that clone throws.
     */
    public static Object cloneObject(Object obj) {
        try {
            if (obj == null) {
                return null;
            }
            // The Cloneable test runs before the lookup, so a non-Cloneable object fails with
            // CloneNotSupportedException rather than NoSuchMethodError.
            if (!(obj instanceof Cloneable)) {
                throw new CloneNotSupportedException();
            }
            Class cls = obj.getClass();
            Method method;
            try {
                // getMethod only finds public methods, and Object.clone is protected. A Cloneable
                // class that does not override clone as public therefore lands in the catch below.
                // Arrays are Cloneable, but getMethod does not report clone for array types, so an
                // array also ends in NoSuchMethodError.
                method = cls.getMethod("clone", new Class[0]);
            } catch (NoSuchMethodException e) {
                // This becomes an unchecked Error, so a missing public clone is not mistaken for a
                // refusal to clone.
                throw new NoSuchMethodError(e.getMessage());
            }
            try {
                return method.invoke(obj, new Object[0]);
            } catch (InvocationTargetException e2) {
                // Unwraps the reflection wrapper so callers see what clone itself threw.
                Throwable cause = e2.getCause();
                if (cause instanceof CloneNotSupportedException) {
                    // A CloneNotSupportedException thrown inside clone keeps its own type, the
                    // same type the Cloneable test above produces.
                    throw (CloneNotSupportedException) cause;
                }
                // Any other failure inside clone, checked or not, is wrapped in an Error, with the
                // original kept as the cause.
                throw new Error("Unexpected exception", cause);
            } catch (IllegalAccessException e3) {
                // For example, a public clone declared on a class not accessible from this package
                // makes invoke refuse the call.
                throw new IllegalAccessError(e3.getMessage());
            }
        } catch (Throwable throwable) {
            // Every branch above ends here, and rethrow passes each throwable through as the same
            // object. The only effect is that the checked CloneNotSupportedException can leave
            // without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Closes closeable when an earlier failure th may already be in flight. A null closeable does
     * nothing. When th is null, a failure from close reaches the caller unchanged, checked
     * exceptions included. When th is set, a close failure goes to g0_2.c together with th and is
     * not thrown from here, so it does not replace th.
     */
    public static final void closeQuietly(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no earlier failure there is nothing to pair a close error with, so close
                // runs unguarded.
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        // Only this close call is guarded. th itself is never thrown by this
                        // method.
                        closeable.close();
                    } catch (Throwable th2) {
                        // th is passed first and the close failure th2 second.
                        g0_2.c(th, th2);
                    }
                }
            }
        } catch (Throwable throwable) {
            // What reaches this point is a close failure when th is null, or anything thrown by
            // g0_2.c. It is rethrown as is and undeclared.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the e field when continuation is a d7.c_2, and otherwise returns continuation
     * unchanged. The i7.d_2.e call runs first, before any type test, with "<this>" as its label.
     */
    public static final b7.d_2 interceptedOrSelf(b7.d_2 continuation) {
        i7.d_2.e(continuation, "<this>");
        d7.c_2 continuation2;
        // Any other type leaves continuation2 null, so the block below is skipped and the argument
        // is returned as given.
        if (continuation instanceof d7.c_2) {
            continuation2 = (d7.c_2) continuation;
        } else {
            continuation2 = null;
        }
        // A d7.c_2 whose e is null does not fall back to itself, because the branch below never
        // returns normally.
        if (continuation2 != null) {
            continuation = continuation2.e;
            if (continuation == null) {
                continuation2.getClass();
                // i7.d_2.b is given null here. If it returns, "throw null" raises
                // NullPointerException, so a null e never reaches the return.
                i7.d_2.b(null);
                throw null;
            }
        }
        return continuation;
    }

    /**
     * am must not be null, because the call goes straight to the platform method with no guard or
     * fallback.
     */
    public static boolean isLowRamDevice(ActivityManager am) {
        return am.isLowRamDevice();
    }

    // Throws any throwable without declaring it, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to T is erased at run time, so it never fails and throws the object passed in,
        // checked exceptions included. The RuntimeException return type never yields a value. It
        // only lets callers write "throw rethrow(t)" so the compiler treats the path as ending.
        throw (T) exception;
    }
}
