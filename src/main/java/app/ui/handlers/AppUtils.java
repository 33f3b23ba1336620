/*
 * Supplies fixed attribute id arrays, which styled-attribute lookups read back by position, plus
 * three static helpers that none of the arrays depend on. cloneObject copies an object by calling
 * its public clone method through reflection. closeQuietly closes a resource without letting a
 * close failure replace an earlier one. Both send whatever they catch through the private rethrow,
 * so checked exceptions leave them without a throws clause. isLowRamDevice asks the given
 * ActivityManager directly and keeps no state.
 */
package app.ui.handlers;

import ai.keyboard.inputmethod.chatbot.gpt.R;
import app.prompt.CommonUtilsKt;

import android.app.ActivityManager;

import java.io.Closeable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds attribute id arrays for obtainStyledAttributes, plus a few static helpers. In each array,
 * an entry's position is the index used to read its value back from the TypedArray. Inserting,
 * removing or moving an entry shifts every later index. Arrays given to obtainStyledAttributes
 * must list ids in ascending order. Platform ids (android.R.attr) sort below app and library ids,
 * which is why they come first wherever they appear.
 */
public class AppUtils {
    /**
     * Holds 11 entries, indices 0 to 10. cacheColorHint is at 0 and transcriptMode at 10.
     */
    public static final int[] ListViewAttrs = {R.attr.cacheColorHint, R.attr.choiceMode, R.attr.drawSelectorOnTop, R.attr.fastScrollAlwaysVisible, R.attr.fastScrollEnabled, R.attr.listSelector, R.attr.scrollingCache, R.attr.smoothScrollbar, R.attr.stackFromBottom, R.attr.textFilterEnabled, R.attr.transcriptMode};
    /**
     * Holds 56 entries, indices 0 to 55. bg_clipboard is at 0, keyboardBackground at 54 and
     * more_candidate_icon at 55, so code reading the last entry uses 55.
     */
    public static final int[] PromptFunctionAttrs = {R.attr.bg_clipboard, R.attr.bg_shortcut_paste, R.attr.bg_stop, R.attr.bg_stop_iv, R.attr.bg_tag_item, R.attr.bg_tag_view, R.attr.bg_typeview, R.attr.candidates_collapse_up, R.attr.close_candidate_icon, R.attr.close_typeview, R.attr.color_clipboard_title, R.attr.color_item_icon, R.attr.color_prompt, R.attr.color_prompt_title, R.attr.color_select_feature, R.attr.color_shortcut_title, R.attr.color_stop_title, R.attr.color_tag_item, R.attr.color_typeview, R.attr.container_candidates_right_line, R.attr.container_click_background, R.attr.container_keyboard_background, R.attr.container_keyboard_listview_background, R.attr.container_keyboard_listview_item_textcolor, R.attr.container_line_cross_spec, R.attr.fun_ad_gift_normal_icon, R.attr.fun_ad_gift_show_icon, R.attr.fun_click_background, R.attr.fun_click_polish, R.attr.fun_click_summary, R.attr.fun_click_translate, R.attr.fun_face_normal_icon, R.attr.fun_face_select_icon, R.attr.fun_gif_normal_icon, R.attr.fun_gif_select_icon, R.attr.fun_heart_normal_icon, R.attr.fun_heart_select_icon, R.attr.fun_line_vertical, R.attr.fun_menu_icon, R.attr.fun_pic_normal_icon, R.attr.fun_pic_select_icon, R.attr.fun_smile_normal_icon, R.attr.fun_smile_select_icon, R.attr.ic_clipboard_close, R.attr.ic_confirm, R.attr.ic_copy, R.attr.ic_fun_back, R.attr.ic_fun_clipboard, R.attr.ic_fun_settings, R.attr.ic_fun_voice, R.attr.ic_prompt_close, R.attr.ic_prompt_more, R.attr.ic_retry, R.attr.ic_shortcut_paste, R.attr.keyboardBackground, R.attr.more_candidate_icon};
    /**
     * Holds 6 entries, indices 0 to 5, from art_back_keyboard_icon at 0 and art_background at 1 up
     * to art_line_cross_spec at 5.
     */
    public static final int[] ArtKeyboardAttrs = {R.attr.art_back_keyboard_icon, R.attr.art_background, R.attr.art_background_color, R.attr.art_click_background, R.attr.art_keyboard_delete_icon, R.attr.art_line_cross_spec};
    /**
     * Holds 23 entries, indices 0 to 22. emoji_back_keyboard_icon is at 0,
     * emoji_keyboard_delete_icon at 12 and emoji_underline_color at 22.
     */
    public static final int[] EmojiKeyboardAttrs = {R.attr.emoji_back_keyboard_icon, R.attr.emoji_background, R.attr.emoji_background_color, R.attr.emoji_ball, R.attr.emoji_bear, R.attr.emoji_burger, R.attr.emoji_car, R.attr.emoji_click_background, R.attr.emoji_cross_spec, R.attr.emoji_emoji, R.attr.emoji_flag, R.attr.emoji_flower, R.attr.emoji_keyboard_delete_icon, R.attr.emoji_light, R.attr.emoji_nature_light, R.attr.emoji_objects_light, R.attr.emoji_people_light, R.attr.emoji_places_light, R.attr.emoji_recent_light, R.attr.emoji_smile, R.attr.emoji_symbols_light, R.attr.emoji_time, R.attr.emoji_underline_color};
    /**
     * Holds 12 entries, indices 0 to 11. face_emoji_textcolor is at 6, and the four facekeyboard_
     * entries fill 8 to 11.
     */
    public static final int[] FaceEmojiAttrs = {R.attr.face_emoji_back_keyboard_icon, R.attr.face_emoji_background, R.attr.face_emoji_background_color, R.attr.face_emoji_click_background, R.attr.face_emoji_cross_spec, R.attr.face_emoji_keyboard_delete_icon, R.attr.face_emoji_textcolor, R.attr.face_emoji_underline_color, R.attr.facekeyboard_art, R.attr.facekeyboard_face, R.attr.facekeyboard_happy, R.attr.facekeyboard_unhappy};
    /**
     * Holds 12 entries. The five ic_newgif_ entries take 0 to 4, then new_gif_back_keyboard_icon
     * is at 5 and new_gif_underline_color at 11.
     */
    public static final int[] NewGifAttrs = {R.attr.ic_newgif_cute_monster, R.attr.ic_newgif_dog, R.attr.ic_newgif_etbug, R.attr.ic_newgif_gmoji, R.attr.ic_newgif_toast, R.attr.new_gif_back_keyboard_icon, R.attr.new_gif_background, R.attr.new_gif_background_color, R.attr.new_gif_click_background, R.attr.new_gif_keyboard_delete_icon, R.attr.new_gif_line_cross_spec, R.attr.new_gif_underline_color};
    /**
     * Holds 15 entries. The setting_first_pager_index_ entries take 0 to 3, setting_theme_ entries
     * 4 to 7 and settingindex_ entries 8 to 14.
     */
    public static final int[] SettingAttrs = {R.attr.setting_first_pager_index_language, R.attr.setting_first_pager_index_rate_us, R.attr.setting_first_pager_index_setting, R.attr.setting_first_pager_index_theme, R.attr.setting_theme_back_icon, R.attr.setting_theme_more_text_color, R.attr.setting_theme_spce_line_color, R.attr.setting_theme_title_color, R.attr.settingindex_back_keyboard_icon, R.attr.settingindex_background, R.attr.settingindex_background_color, R.attr.settingindex_click_background, R.attr.settingindex_keyboard_delete_icon, R.attr.settingindex_line_cross_spec, R.attr.settingindex_textColor};
    /**
     * Holds 32 entries. horizontalGap is at 0, the icon entries fill 1 to 22, the four keyboard
     * padding entries 23 to 26, and verticalGap is at 31.
     */
    public static final int[] KeyboardViewAttrs = {R.attr.horizontalGap, R.attr.iconDeleteKey, R.attr.iconDoneKey, R.attr.iconEmojiActionKey, R.attr.iconEmojiNormalKey, R.attr.iconEnterKey, R.attr.iconGoKey, R.attr.iconImeKey, R.attr.iconLanguageSwitchKey, R.attr.iconNextKey, R.attr.iconPreviousKey, R.attr.iconSearchKey, R.attr.iconSendKey, R.attr.iconSettingsKey, R.attr.iconShiftKey, R.attr.iconShiftKeyShifted, R.attr.iconShortcutKey, R.attr.iconShortcutKeyDisabled, R.attr.iconSpaceKey, R.attr.iconSpaceKeyForNumberLayout, R.attr.iconTabKey, R.attr.iconZwjKey, R.attr.iconZwnjKey, R.attr.keyboardBottomPadding, R.attr.keyboardLeftPadding, R.attr.keyboardRightPadding, R.attr.keyboardTopPadding, R.attr.moreKeysTemplate, R.attr.rowHeight, R.attr.themeId, R.attr.touchPositionCorrectionData, R.attr.verticalGap};
    /**
     * Holds 3 entries: elementKeyboard at 0, elementName at 1, enableProximityCharsCorrection at
     * 2.
     */
    public static final int[] KeyboardElementAttrs = {R.attr.elementKeyboard, R.attr.elementName, R.attr.enableProximityCharsCorrection};
    /**
     * A single entry, so its only valid index is 0.
     */
    public static final int[] ScriptAttrs = {R.attr.supportedScript};
    /**
     * Holds 14 entries, indices 0 to 13. keyBackground is at 2, spacebarBackground at 8 and
     * verticalCorrection at 13.
     */
    public static final int[] KeyBackgroundAttrs = {R.attr.fun_transparent_enable, R.attr.functionalKeyBackground, R.attr.keyBackground, R.attr.keyHintLetterPadding, R.attr.keyPopupHintLetter, R.attr.keyPopupHintLetterPadding, R.attr.keyShiftedLetterHintPadding, R.attr.keyTextShadowRadius, R.attr.spacebarBackground, R.attr.spacebarIconWidthRatio, R.attr.state_has_morekeys, R.attr.state_left_edge, R.attr.state_right_edge, R.attr.verticalCorrection};
    /**
     * Holds 16 entries, indices 0 to 15, from clobberSettingsKey at 0 to passwordInput at 15; mode
     * sits at 12.
     */
    public static final int[] InputTypeAttrs = {R.attr.clobberSettingsKey, R.attr.countryCode, R.attr.hasShortcutKey, R.attr.imeAction, R.attr.isIconDefined, R.attr.isMultiLine, R.attr.keyboardLayoutSet, R.attr.keyboardLayoutSetElement, R.attr.keyboardTheme, R.attr.languageCode, R.attr.languageSwitchKeyEnabled, R.attr.localeCode, R.attr.mode, R.attr.navigateNext, R.attr.navigatePrevious, R.attr.passwordInput};
    /**
     * codesArray is read at index 0 and textsArray at 1.
     */
    public static final int[] KeyCodesAttrs = {R.attr.codesArray, R.attr.textsArray};
    /**
     * A single entry at index 0.
     */
    public static final int[] KeyboardLayoutAttrs = {R.attr.keyboardLayout};
    /**
     * Holds 35 entries, indices 0 to 34. keyStyle is at 24, keyWidth at 29 and visualInsetsRight
     * at 34.
     */
    public static final int[] KeyStyleAttrs = {R.attr.additionalMoreKeys, R.attr.altCode, R.attr.backgroundType, R.attr.functionalTextColor, R.attr.keyActionFlags, R.attr.keyHintLabel, R.attr.keyHintLabelColor, R.attr.keyHintLabelOffCenterRatio, R.attr.keyHintLabelRatio, R.attr.keyHintLabelVerticalAdjustment, R.attr.keyHintLetterColor, R.attr.keyHintLetterRatio, R.attr.keyIconDisabled, R.attr.keyLabelFlags, R.attr.keyLabelOffCenterRatio, R.attr.keyLabelSize, R.attr.keyLargeLetterRatio, R.attr.keyLetterSize, R.attr.keyPreviewTextColor, R.attr.keyPreviewTextRatio, R.attr.keyShiftedLetterHintActivatedColor, R.attr.keyShiftedLetterHintInactivatedColor, R.attr.keyShiftedLetterHintRatio, R.attr.keySpec, R.attr.keyStyle, R.attr.keyTextColor, R.attr.keyTextInactivatedColor, R.attr.keyTextShadowColor, R.attr.keyTypeface, R.attr.keyWidth, R.attr.keyXPos, R.attr.maxMoreKeysColumn, R.attr.moreKeys, R.attr.visualInsetsLeft, R.attr.visualInsetsRight};
    /**
     * parentStyle is read at 0 and styleName at 1.
     */
    public static final int[] ParentStyleAttrs = {R.attr.parentStyle, R.attr.styleName};
    /**
     * Holds 6 entries, from dividerHeight at 0 to plaContentBackground at 5.
     */
    public static final int[] ListDividerAttrs = {R.attr.dividerHeight, R.attr.footerDividersEnabled, R.attr.headerDividersEnabled, R.attr.overScrollFooter, R.attr.overScrollHeader, R.attr.plaContentBackground};
    /**
     * Holds 63 entries, indices 0 to 62. altCodeKeyWhileTypingFadeinAnimator is at 0,
     * keyPreviewHeight at 39 and touchNoiseThresholdTime at 62.
     */
    public static final int[] GestureAttrs = {R.attr.altCodeKeyWhileTypingFadeinAnimator, R.attr.altCodeKeyWhileTypingFadeoutAnimator, R.attr.backgroundDimAlpha, R.attr.gestureDetectFastMoveSpeedThreshold, R.attr.gestureDynamicDistanceThresholdFrom, R.attr.gestureDynamicDistanceThresholdTo, R.attr.gestureDynamicThresholdDecayDuration, R.attr.gestureDynamicTimeThresholdFrom, R.attr.gestureDynamicTimeThresholdTo, R.attr.gestureFloatingPreviewColor, R.attr.gestureFloatingPreviewHorizontalPadding, R.attr.gestureFloatingPreviewRoundRadius, R.attr.gestureFloatingPreviewTextColor, R.attr.gestureFloatingPreviewTextLingerTimeout, R.attr.gestureFloatingPreviewTextOffset, R.attr.gestureFloatingPreviewTextSize, R.attr.gestureFloatingPreviewVerticalPadding, R.attr.gestureRecognitionMinimumTime, R.attr.gestureRecognitionSpeedThreshold, R.attr.gestureRecognitionUpdateTime, R.attr.gestureSamplingMinimumDistance, R.attr.gestureStaticTimeThresholdAfterFastTyping, R.attr.gestureTrailBodyRatio, R.attr.gestureTrailColor, R.attr.gestureTrailEndWidth, R.attr.gestureTrailFadeoutDuration, R.attr.gestureTrailFadeoutStartDelay, R.attr.gestureTrailMaxInterpolationAngularThreshold, R.attr.gestureTrailMaxInterpolationDistanceThreshold, R.attr.gestureTrailMaxInterpolationSegments, R.attr.gestureTrailMinSamplingDistance, R.attr.gestureTrailShadowRatio, R.attr.gestureTrailStartWidth, R.attr.gestureTrailUpdateInterval, R.attr.ignoreAltCodeKeyTimeout, R.attr.keyHysteresisDistance, R.attr.keyHysteresisDistanceForSlidingModifier, R.attr.keyPreviewBackground, R.attr.keyPreviewDismissAnimator, R.attr.keyPreviewHeight, R.attr.keyPreviewLingerTimeout, R.attr.keyPreviewOffset, R.attr.keyPreviewShowUpAnimator, R.attr.keyRepeatInterval, R.attr.keyRepeatStartTimeout, R.attr.keySelectionByDraggingFinger, R.attr.languageOnSpacebarFadeoutAnimator, R.attr.languageOnSpacebarFinalAlpha, R.attr.languageOnSpacebarTextColor, R.attr.languageOnSpacebarTextRatio, R.attr.languageOnSpacebarTextShadowColor, R.attr.languageOnSpacebarTextShadowRadius, R.attr.longPressShiftLockTimeout, R.attr.moreKeysKeyboardForActionLayout, R.attr.moreKeysKeyboardLayout, R.attr.showMoreKeysKeyboardAtTouchedPoint, R.attr.slidingKeyInputPreviewBodyRatio, R.attr.slidingKeyInputPreviewColor, R.attr.slidingKeyInputPreviewShadowRatio, R.attr.slidingKeyInputPreviewWidth, R.attr.suppressKeyPreviewAfterBatchInputDuration, R.attr.touchNoiseThresholdDistance, R.attr.touchNoiseThresholdTime};
    /**
     * A single entry at index 0.
     */
    public static final int[] DividerIconAttrs = {R.attr.divider_ic};
    /**
     * Holds 4 entries, from plaColumnNumber at 0 to plaLandscapeColumnNumber at 3.
     */
    public static final int[] PlaColumnAttrs = {R.attr.plaColumnNumber, R.attr.plaColumnPaddingLeft, R.attr.plaColumnPaddingRight, R.attr.plaLandscapeColumnNumber};
    /**
     * Holds 11 entries, from pstsDividerColor at 0 to pstsUnderlineHeight at 10.
     */
    public static final int[] PstsTabAttrs = {R.attr.pstsDividerColor, R.attr.pstsDividerPadding, R.attr.pstsIndicatorColor, R.attr.pstsIndicatorHeight, R.attr.pstsScrollOffset, R.attr.pstsShouldExpand, R.attr.pstsTabBackground, R.attr.pstsTabPaddingLeftRight, R.attr.pstsTextAllCaps, R.attr.pstsUnderlineColor, R.attr.pstsUnderlineHeight};
    /**
     * maxValue is at 0, minValue at 1 and stepValue at 2, so the maximum is read before the
     * minimum.
     */
    public static final int[] StepperAttrs = {R.attr.maxValue, R.attr.minValue, R.attr.stepValue};
    /**
     * Holds 12 entries, indices 0 to 11. voiceIcon is at 11 here but at 16 in SearchViewAttrs, so
     * the index differs by array even for the same id.
     */
    public static final int[] SuggestionStripAttrs = {R.attr.alphaObsoleted, R.attr.centerSuggestionPercentile, R.attr.colorAutoCorrect, R.attr.colorSuggested, R.attr.colorTypedWord, R.attr.colorValidTypedWord, R.attr.maxMoreSuggestionsRow, R.attr.minMoreSuggestionsWidth, R.attr.stripViewColor, R.attr.suggestionStripOptions, R.attr.suggestionsCountInStrip, R.attr.voiceIcon};
    /**
     * Holds 21 entries, indices 0 to 20. radius1 is at 10 and thumb_width at 20.
     */
    public static final int[] SwitchAttrs = {R.attr.animationVelocity, R.attr.insetBottom, R.attr.insetLeft, R.attr.insetRight, R.attr.insetTop, R.attr.measureFactor, R.attr.offColor, R.attr.offDrawable, R.attr.onColor, R.attr.onDrawable, R.attr.radius1, R.attr.thumbColor, R.attr.thumbDrawable, R.attr.thumbPressedColor, R.attr.thumb_height, R.attr.thumb_margin, R.attr.thumb_marginBottom, R.attr.thumb_marginLeft, R.attr.thumb_marginRight, R.attr.thumb_marginTop, R.attr.thumb_width};
    /**
     * android.R.attr.focusable at 1 and R.attr.focusable at 13 are different ids, each read at its
     * own index. ViewLayoutAttrs lists the same entries in the same order, so an index used with
     * one reads the same attribute from the other.
     */
    public static final int[] ViewAttrs = {android.R.attr.theme, android.R.attr.focusable, R.attr.accessibilityFocusable, R.attr.alpha, R.attr.clickable, R.attr.contentDescription, R.attr.drawingCacheQuality, R.attr.duplicateParentState, R.attr.fadeScrollbars, R.attr.fadingEdge, R.attr.fadingEdgeLength, R.attr.filterTouchesWhenObscured, R.attr.fitsSystemWindows, R.attr.focusable, R.attr.focusableInTouchMode, R.attr.hapticFeedbackEnabled, R.attr.id, R.attr.importantForAccessibility, R.attr.isScrollContainer, R.attr.keepScreenOn, R.attr.layerType, R.attr.layoutDirection, R.attr.longClickable, R.attr.minHeight, R.attr.minWidth, R.attr.nextFocusDown, R.attr.nextFocusForward, R.attr.nextFocusLeft, R.attr.nextFocusRight, R.attr.nextFocusUp, R.attr.onClick, R.attr.overScrollMode, R.attr.padding, R.attr.paddingBottom, R.attr.paddingEnd, R.attr.paddingLeft, R.attr.paddingRight, R.attr.paddingStart, R.attr.paddingTop, R.attr.requiresFadingEdge, R.attr.rotation, R.attr.rotationX, R.attr.rotationY, R.attr.saveEnabled, R.attr.scaleX, R.attr.scaleY, R.attr.scrollX, R.attr.scrollY, R.attr.scrollbarAlwaysDrawHorizontalTrack, R.attr.scrollbarAlwaysDrawVerticalTrack, R.attr.scrollbarDefaultDelayBeforeFade, R.attr.scrollbarFadeDuration, R.attr.scrollbarSize, R.attr.scrollbarStyle, R.attr.scrollbarThumbHorizontal, R.attr.scrollbarThumbVertical, R.attr.scrollbarTrackHorizontal, R.attr.scrollbarTrackVertical, R.attr.scrollbars, R.attr.soundEffectsEnabled, R.attr.tag, R.attr.textAlignment, R.attr.textDirection, R.attr.theme, R.attr.transformPivotX, R.attr.transformPivotY, R.attr.translationX, R.attr.translationY, R.attr.verticalScrollbarPosition, R.attr.visibility};
    /**
     * Holds 29 entries, indices 0 to 28. height is at 13 and titleTextStyle at 28.
     */
    public static final int[] ActionBarAttrs = {R.attr.background, R.attr.backgroundSplit, R.attr.backgroundStacked, R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions, R.attr.contentInsetLeft, R.attr.contentInsetRight, R.attr.contentInsetStart, R.attr.contentInsetStartWithNavigation, R.attr.customNavigationLayout, R.attr.displayOptions, R.attr.divider, R.attr.elevation, R.attr.height, R.attr.hideOnContentScroll, R.attr.homeAsUpIndicator, R.attr.homeLayout, R.attr.icon, R.attr.indeterminateProgressStyle, R.attr.itemPadding, R.attr.logo, R.attr.navigationMode, R.attr.popupTheme, R.attr.progressBarPadding, R.attr.progressBarStyle, R.attr.subtitle, R.attr.subtitleTextStyle, R.attr.title, R.attr.titleTextStyle};
    /**
     * A single platform entry at index 0.
     */
    public static final int[] LayoutGravityAttrs = {android.R.attr.layout_gravity};
    /**
     * A single platform entry at index 0.
     */
    public static final int[] MinWidthAttrs = {android.R.attr.minWidth};
    /**
     * Holds 6 entries that also appear in ActionBarAttrs, but at other positions: height is at 3
     * here and 13 there. An index from one array can't be reused with the other.
     */
    public static final int[] ActionModeAttrs = {R.attr.background, R.attr.backgroundSplit, R.attr.closeItemLayout, R.attr.height, R.attr.subtitleTextStyle, R.attr.titleTextStyle};
    /**
     * expandActivityOverflowButtonDrawable is at 0 and initialActivityCount at 1.
     */
    public static final int[] ActionMenuViewAttrs = {R.attr.expandActivityOverflowButtonDrawable, R.attr.initialActivityCount};
    /**
     * Holds 8 entries: the platform layout id at 0, then app entries up to singleChoiceItemLayout
     * at 7.
     */
    public static final int[] AlertDialogLayoutAttrs = {android.R.attr.layout, R.attr.buttonIconDimen, R.attr.buttonPanelSideLayout, R.attr.listItemLayout, R.attr.listLayout, R.attr.multiChoiceItemLayout, R.attr.showTitle, R.attr.singleChoiceItemLayout};
    /**
     * src is at 0, srcCompat at 1, tint at 2 and tintMode at 3.
     */
    public static final int[] ImageViewAttrs = {android.R.attr.src, R.attr.srcCompat, R.attr.tint, R.attr.tintMode};
    /**
     * The platform thumb id is at 0 here but at 2 in SwitchCompatAttrs.
     */
    public static final int[] CompoundButtonAttrs = {android.R.attr.thumb, R.attr.tickMark, R.attr.tickMarkTint, R.attr.tickMarkTintMode};
    /**
     * Holds 7 entries, all of them platform ids, from textAppearance at 0 to drawableEnd at 6.
     */
    public static final int[] TextViewAttrs = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * Holds 21 entries. The platform textAppearance is at 0, and app entries fill 1 to 20, with
     * fontFamily at 15 and textLocale at 20.
     */
    public static final int[] AutoSizeTextAttrs = {android.R.attr.textAppearance, R.attr.autoSizeMaxTextSize, R.attr.autoSizeMinTextSize, R.attr.autoSizePresetSizes, R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType, R.attr.drawableBottomCompat, R.attr.drawableEndCompat, R.attr.drawableLeftCompat, R.attr.drawableRightCompat, R.attr.drawableStartCompat, R.attr.drawableTint, R.attr.drawableTintMode, R.attr.drawableTopCompat, R.attr.firstBaselineToTopHeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.lastBaselineToBottomHeight, R.attr.lineHeight, R.attr.textAllCaps, R.attr.textLocale};
    /**
     * windowIsFloating is at 0 and windowAnimationStyle at 1, so the first app entry,
     * actionBarDivider, is at 2.
     */
    public static final int[] ThemeAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, R.attr.actionBarDivider, R.attr.actionBarItemBackground, R.attr.actionBarPopupTheme, R.attr.actionBarSize, R.attr.actionBarSplitStyle, R.attr.actionBarStyle, R.attr.actionBarTabBarStyle, R.attr.actionBarTabStyle, R.attr.actionBarTabTextStyle, R.attr.actionBarTheme, R.attr.actionBarWidgetTheme, R.attr.actionButtonStyle, R.attr.actionDropDownStyle, R.attr.actionMenuTextAppearance, R.attr.actionMenuTextColor, R.attr.actionModeBackground, R.attr.actionModeCloseButtonStyle, R.attr.actionModeCloseContentDescription, R.attr.actionModeCloseDrawable, R.attr.actionModeCopyDrawable, R.attr.actionModeCutDrawable, R.attr.actionModeFindDrawable, R.attr.actionModePasteDrawable, R.attr.actionModePopupWindowStyle, R.attr.actionModeSelectAllDrawable, R.attr.actionModeShareDrawable, R.attr.actionModeSplitBackground, R.attr.actionModeStyle, R.attr.actionModeTheme, R.attr.actionModeWebSearchDrawable, R.attr.actionOverflowButtonStyle, R.attr.actionOverflowMenuStyle, R.attr.activityChooserViewStyle, R.attr.alertDialogButtonGroupStyle, R.attr.alertDialogCenterButtons, R.attr.alertDialogStyle, R.attr.alertDialogTheme, R.attr.autoCompleteTextViewStyle, R.attr.borderlessButtonStyle, R.attr.buttonBarButtonStyle, R.attr.buttonBarNegativeButtonStyle, R.attr.buttonBarNeutralButtonStyle, R.attr.buttonBarPositiveButtonStyle, R.attr.buttonBarStyle, R.attr.buttonStyle, R.attr.buttonStyleSmall, R.attr.checkboxStyle, R.attr.checkedTextViewStyle, R.attr.colorAccent, R.attr.colorBackgroundFloating, R.attr.colorButtonNormal, R.attr.colorControlActivated, R.attr.colorControlHighlight, R.attr.colorControlNormal, R.attr.colorError, R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.colorSwitchThumbNormal, R.attr.controlBackground, R.attr.dialogCornerRadius, R.attr.dialogPreferredPadding, R.attr.dialogTheme, R.attr.dividerHorizontal, R.attr.dividerVertical, R.attr.dropDownListViewStyle, R.attr.dropdownListPreferredItemHeight, R.attr.editTextBackground, R.attr.editTextColor, R.attr.editTextStyle, R.attr.homeAsUpIndicator, R.attr.imageButtonStyle, R.attr.listChoiceBackgroundIndicator, R.attr.listChoiceIndicatorMultipleAnimated, R.attr.listChoiceIndicatorSingleAnimated, R.attr.listDividerAlertDialog, R.attr.listMenuViewStyle, R.attr.listPopupWindowStyle, R.attr.listPreferredItemHeight, R.attr.listPreferredItemHeightLarge, R.attr.listPreferredItemHeightSmall, R.attr.listPreferredItemPaddingEnd, R.attr.listPreferredItemPaddingLeft, R.attr.listPreferredItemPaddingRight, R.attr.listPreferredItemPaddingStart, R.attr.panelBackground, R.attr.panelMenuListTheme, R.attr.panelMenuListWidth, R.attr.popupMenuStyle, R.attr.popupWindowStyle, R.attr.radioButtonStyle, R.attr.ratingBarStyle, R.attr.ratingBarStyleIndicator, R.attr.ratingBarStyleSmall, R.attr.searchViewStyle, R.attr.seekBarStyle, R.attr.selectableItemBackground, R.attr.selectableItemBackgroundBorderless, R.attr.spinnerDropDownItemStyle, R.attr.spinnerStyle, R.attr.switchStyle, R.attr.textAppearanceLargePopupMenu, R.attr.textAppearanceListItem, R.attr.textAppearanceListItemSecondary, R.attr.textAppearanceListItemSmall, R.attr.textAppearancePopupMenuHeader, R.attr.textAppearanceSearchResultSubtitle, R.attr.textAppearanceSearchResultTitle, R.attr.textAppearanceSmallPopupMenu, R.attr.textColorAlertDialogListItem, R.attr.textColorSearchUrl, R.attr.toolbarNavigationButtonStyle, R.attr.toolbarStyle, R.attr.tooltipForegroundColor, R.attr.tooltipFrameBackground, R.attr.viewInflaterClass, R.attr.windowActionBar, R.attr.windowActionBarOverlay, R.attr.windowActionModeOverlay, R.attr.windowFixedHeightMajor, R.attr.windowFixedHeightMinor, R.attr.windowFixedWidthMajor, R.attr.windowFixedWidthMinor, R.attr.windowMinWidthMajor, R.attr.windowMinWidthMinor, R.attr.windowNoTitle};
    /**
     * A single entry at index 0.
     */
    public static final int[] FlowLayoutAttrs = {R.attr.allowStacking};
    /**
     * Holds 4 entries: the platform button id at 0, then buttonCompat, buttonTint and
     * buttonTintMode at 1 to 3.
     */
    public static final int[] ButtonAttrs = {android.R.attr.button, R.attr.buttonCompat, R.attr.buttonTint, R.attr.buttonTintMode};
    /**
     * Holds 8 entries, from arrowHeadLength at 0 to thickness at 7.
     */
    public static final int[] DrawerArrowAttrs = {R.attr.arrowHeadLength, R.attr.arrowShaftLength, R.attr.barLength, R.attr.color, R.attr.drawableSize, R.attr.gapBetweenBars, R.attr.spinBars, R.attr.thickness};
    /**
     * Holds 9 entries. The five platform ids take 0 to 4, then divider is at 5 and showDividers at
     * 8.
     */
    public static final int[] LinearLayoutAttrs = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, R.attr.divider, R.attr.dividerPadding, R.attr.measureWithLargestChild, R.attr.showDividers};
    /**
     * The horizontal offset is at 0 and the vertical one at 1.
     */
    public static final int[] DropDownAttrs = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /**
     * Holds 6 platform entries. id is at 1 here but at 2 in MenuItemAttrs, because that array puts
     * icon first.
     */
    public static final int[] MenuGroupAttrs = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Holds 23 entries. Platform ids fill 0 to 12, ending with onClick at 12, and app ids fill 13
     * to 22, ending with tooltipText.
     */
    public static final int[] MenuItemAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, R.attr.actionLayout, R.attr.actionProviderClass, R.attr.actionViewClass, R.attr.alphabeticModifiers, R.attr.contentDescription, R.attr.iconTint, R.attr.iconTintMode, R.attr.numericModifiers, R.attr.showAsAction, R.attr.tooltipText};
    /**
     * Holds 9 entries: seven platform ids at 0 to 6, then preserveIconSpacing at 7 and
     * subMenuArrow at 8.
     */
    public static final int[] MenuViewAttrs = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, R.attr.preserveIconSpacing, R.attr.subMenuArrow};
    /**
     * popupBackground is at 0, popupAnimationStyle at 1 and overlapAnchor at 2.
     */
    public static final int[] PopupWindowAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, R.attr.overlapAnchor};
    /**
     * paddingBottomNoButtons is at 0 and paddingTopNoTitle at 1.
     */
    public static final int[] ButtonBarAttrs = {R.attr.paddingBottomNoButtons, R.attr.paddingTopNoTitle};
    /**
     * Holds 17 entries. Four platform ids take 0 to 3, and app entries take 4 to 16, with
     * voiceIcon last at 16.
     */
    public static final int[] SearchViewAttrs = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, R.attr.closeIcon, R.attr.commitIcon, R.attr.defaultQueryHint, R.attr.goIcon, R.attr.iconifiedByDefault, R.attr.layout, R.attr.queryBackground, R.attr.queryHint, R.attr.searchHintIcon, R.attr.searchIcon, R.attr.submitBackground, R.attr.suggestionRowLayout, R.attr.voiceIcon};
    /**
     * Holds 5 entries: four platform ids at 0 to 3 and popupTheme at 4.
     */
    public static final int[] SpinnerAttrs = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, R.attr.popupTheme};
    /**
     * Holds 14 entries: textOn at 0, textOff at 1, thumb at 2, and then app entries up to
     * trackTintMode at 13.
     */
    public static final int[] SwitchCompatAttrs = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, R.attr.showText, R.attr.splitTrack, R.attr.switchMinWidth, R.attr.switchPadding, R.attr.switchTextAppearance, R.attr.thumbTextPadding, R.attr.thumbTint, R.attr.thumbTintMode, R.attr.track, R.attr.trackTint, R.attr.trackTintMode};
    /**
     * Holds 16 entries. The platform fontFamily at 10 and the app fontFamily at 12 are separate
     * ids with separate values.
     */
    public static final int[] TextAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
    /**
     * Holds 30 entries, indices 0 to 29. contentInsetStart is at 9 here but at 7 in
     * ActionBarAttrs, and titleTextColor is at 29.
     */
    public static final int[] ToolbarAttrs = {android.R.attr.gravity, android.R.attr.minHeight, R.attr.buttonGravity, R.attr.collapseContentDescription, R.attr.collapseIcon, R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions, R.attr.contentInsetLeft, R.attr.contentInsetRight, R.attr.contentInsetStart, R.attr.contentInsetStartWithNavigation, R.attr.logo, R.attr.logoDescription, R.attr.maxButtonHeight, R.attr.menu, R.attr.navigationContentDescription, R.attr.navigationIcon, R.attr.popupTheme, R.attr.subtitle, R.attr.subtitleTextAppearance, R.attr.subtitleTextColor, R.attr.title, R.attr.titleMargin, R.attr.titleMarginBottom, R.attr.titleMarginEnd, R.attr.titleMarginStart, R.attr.titleMarginTop, R.attr.titleMargins, R.attr.titleTextAppearance, R.attr.titleTextColor};
    /**
     * Matches ViewAttrs entry for entry, so the two arrays share every index.
     */
    public static final int[] ViewLayoutAttrs = {android.R.attr.theme, android.R.attr.focusable, R.attr.accessibilityFocusable, R.attr.alpha, R.attr.clickable, R.attr.contentDescription, R.attr.drawingCacheQuality, R.attr.duplicateParentState, R.attr.fadeScrollbars, R.attr.fadingEdge, R.attr.fadingEdgeLength, R.attr.filterTouchesWhenObscured, R.attr.fitsSystemWindows, R.attr.focusable, R.attr.focusableInTouchMode, R.attr.hapticFeedbackEnabled, R.attr.id, R.attr.importantForAccessibility, R.attr.isScrollContainer, R.attr.keepScreenOn, R.attr.layerType, R.attr.layoutDirection, R.attr.longClickable, R.attr.minHeight, R.attr.minWidth, R.attr.nextFocusDown, R.attr.nextFocusForward, R.attr.nextFocusLeft, R.attr.nextFocusRight, R.attr.nextFocusUp, R.attr.onClick, R.attr.overScrollMode, R.attr.padding, R.attr.paddingBottom, R.attr.paddingEnd, R.attr.paddingLeft, R.attr.paddingRight, R.attr.paddingStart, R.attr.paddingTop, R.attr.requiresFadingEdge, R.attr.rotation, R.attr.rotationX, R.attr.rotationY, R.attr.saveEnabled, R.attr.scaleX, R.attr.scaleY, R.attr.scrollX, R.attr.scrollY, R.attr.scrollbarAlwaysDrawHorizontalTrack, R.attr.scrollbarAlwaysDrawVerticalTrack, R.attr.scrollbarDefaultDelayBeforeFade, R.attr.scrollbarFadeDuration, R.attr.scrollbarSize, R.attr.scrollbarStyle, R.attr.scrollbarThumbHorizontal, R.attr.scrollbarThumbVertical, R.attr.scrollbarTrackHorizontal, R.attr.scrollbarTrackVertical, R.attr.scrollbars, R.attr.soundEffectsEnabled, R.attr.tag, R.attr.textAlignment, R.attr.textDirection, R.attr.theme, R.attr.transformPivotX, R.attr.transformPivotY, R.attr.translationX, R.attr.translationY, R.attr.verticalScrollbarPosition, R.attr.visibility};
    /**
     * The platform background is at 0, backgroundTint at 1 and backgroundTintMode at 2.
     */
    public static final int[] BackgroundTintAttrs = {android.R.attr.background, R.attr.backgroundTint, R.attr.backgroundTintMode};
    /**
     * Holds 3 platform entries: id at 0, layout at 1 and inflatedId at 2.
     */
    public static final int[] IncludeAttrs = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};

    /**
     * Returns what obj's public clone method returns, invoked by reflection, or null when obj is
     * null. Every failure leaves through rethrow unchanged, so a CloneNotSupportedException
     * reaches the caller even though no checked exception is declared.
     */
    public static Object cloneObject(Object obj) {
        try {
            if (obj == null) {
                return null;
            }
            // A non-Cloneable object fails here before any reflection, with a
            // CloneNotSupportedException that the outer catch passes on.
            if (!(obj instanceof Cloneable)) {
                throw new CloneNotSupportedException();
            }
            Class cls = obj.getClass();
            Method method;
            try {
                // getMethod finds only public methods, inherited ones included. A class that keeps
                // the protected clone from Object has none to find, and the lookup failure becomes
                // NoSuchMethodError.
                method = cls.getMethod("clone", new Class[0]);
            } catch (NoSuchMethodException e) {
                throw new NoSuchMethodError(e.getMessage());
            }
            try {
                // clone takes no arguments, hence the empty argument array. The result comes back
                // typed as Object, so the caller has to cast it.
                return method.invoke(obj, new Object[0]);
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever clone itself threw. A
                // CloneNotSupportedException is unwrapped, so the caller sees clone's own
                // exception, and any other cause is wrapped in an Error.
                Throwable cause = e.getCause();
                if (cause instanceof CloneNotSupportedException) {
                    throw (CloneNotSupportedException) cause;
                }
                throw new Error("Unexpected exception", cause);
            } catch (IllegalAccessException e) {
                // Raised when reflection refuses access to the method it found. It is turned into
                // an IllegalAccessError that keeps only the message.
                throw new IllegalAccessError(e.getMessage());
            }
        } catch (Throwable throwable) {
            // Also catches the Errors built just above and passes each on as it is, so no failure
            // is wrapped a second time.
            throw rethrow(throwable);
        }
    }

    /**
     * Closes closeable when an earlier failure th may already be in flight. A null closeable does
     * nothing. When th is null, a failure from close reaches the caller unchanged, checked
     * exceptions included. When th is set, a close failure goes to CommonUtilsKt.addSuppressed together with th and is
     * not thrown from here, so it does not replace th.
     */
    public static final void closeQuietly(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        // Catching Throwable rather than only IOException means a runtime failure
                        // or Error from close is also attached to th instead of escaping.
                        closeable.close();
                    } catch (Throwable closeFailure) {
                        // th is passed first and the close failure second.
                        CommonUtilsKt.addSuppressed(th, closeFailure);
                    }
                }
            }
        } catch (Throwable throwable) {
            // What reaches this point is a close failure when th is null, or anything thrown by
            // CommonUtilsKt.addSuppressed. It is rethrown as is and undeclared.
            throw rethrow(throwable);
        }
    }
    /**
     * Asks the given ActivityManager on every call and caches nothing. A null am fails with
     * NullPointerException.
     */
    public static boolean isLowRamDevice(ActivityManager am) {
        return am.isLowRamDevice();
    }

    // Throws any throwable without declaring it, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to T is erased at runtime, so it checks nothing and the exception is thrown as
        // its real type. The RuntimeException return value is never produced; it lets callers
        // write throw rethrow(...), so the compiler sees that path end there and, with T inferred
        // as RuntimeException, asks for no throws clause.
        throw (T) exception;
    }
}
