/*
 * Collects static helpers and shared objects for one program. It holds arrays of Android attribute
 * ids, two shared instances, and a pool and a task queue created when the class loads. It
 * estimates sizes for Node and Tree structures: treeSize walks branches recursively and hands each
 * leaf and meta node to leafSize, which adds fixed per-type costs. It tests integer state codes
 * for membership, and decides whether one code may follow another. It wraps the platform trace
 * calls behind an API-level check, so begin and end calls must be made in pairs. The two instance
 * methods pass objects to Disposable.dispose and pull a value from ServiceLocator.
 */
package app.trace.helpers;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Trace;

import androidx.core.util.Pools.SimplePool;

import services.ServiceLocator;

import providers.ValueProvider;

import nodes.IntLeaf;
import nodes.LongLeaf;
import nodes.ByteLeaf;
import nodes.StringLeaf;
import nodes.Node;
import nodes.Tree;
import nodes.Entry;
import nodes.BranchTree;

import util.Checks;

import markers.Marker;

import core.Recycler;
import core.Disposable;
import core.Releasable;

import tasks.TaskQueue;

/**
 * There are no instance fields, so recycle and get behave the same on every instance, including
 * PrimaryInstance and SecondaryInstance.
 */
public class TraceHelper implements ValueProvider, Marker,Recycler,Releasable{


    /**
     * Each array lists attribute ids, mixing framework android.R.attr entries with the app's own
     * R.attr entries. When an array is passed to obtainStyledAttributes, an attribute's position
     * in it is the index a TypedArray getter must use. Reordering, inserting or removing an entry
     * therefore shifts the indexes that any reader depends on.
     */
    public static final int[] ActionBar = {
            com.evdelia.messenger.chat.messaging.R.attr.background, com.evdelia.messenger.chat.messaging.R.attr.backgroundSplit, com.evdelia.messenger.chat.messaging.R.attr.backgroundStacked, com.evdelia.messenger.chat.messaging.R.attr.contentInsetEnd, com.evdelia.messenger.chat.messaging.R.attr.contentInsetEndWithActions, com.evdelia.messenger.chat.messaging.R.attr.contentInsetLeft, com.evdelia.messenger.chat.messaging.R.attr.contentInsetRight, com.evdelia.messenger.chat.messaging.R.attr.contentInsetStart, com.evdelia.messenger.chat.messaging.R.attr.contentInsetStartWithNavigation, com.evdelia.messenger.chat.messaging.R.attr.customNavigationLayout, com.evdelia.messenger.chat.messaging.R.attr.displayOptions, com.evdelia.messenger.chat.messaging.R.attr.divider, com.evdelia.messenger.chat.messaging.R.attr.elevation, com.evdelia.messenger.chat.messaging.R.attr.height, com.evdelia.messenger.chat.messaging.R.attr.hideOnContentScroll, com.evdelia.messenger.chat.messaging.R.attr.homeAsUpIndicator, com.evdelia.messenger.chat.messaging.R.attr.homeLayout, com.evdelia.messenger.chat.messaging.R.attr.icon, com.evdelia.messenger.chat.messaging.R.attr.indeterminateProgressStyle, com.evdelia.messenger.chat.messaging.R.attr.itemPadding, com.evdelia.messenger.chat.messaging.R.attr.logo, com.evdelia.messenger.chat.messaging.R.attr.navigationMode, com.evdelia.messenger.chat.messaging.R.attr.popupTheme, com.evdelia.messenger.chat.messaging.R.attr.progressBarPadding, com.evdelia.messenger.chat.messaging.R.attr.progressBarStyle, com.evdelia.messenger.chat.messaging.R.attr.subtitle, com.evdelia.messenger.chat.messaging.R.attr.subtitleTextStyle, com.evdelia.messenger.chat.messaging.R.attr.title, com.evdelia.messenger.chat.messaging.R.attr.titleTextStyle
    };
    /**
     * This is a single-entry array, so the only valid TypedArray index read with it is 0.
     */
    public static final int[] LayoutGravity = {
            android.R.attr.layout_gravity
    };
    /**
     * This is also a single-entry array; index 0 is its only slot.
     */
    public static final int[] MinWidth = {
            android.R.attr.minWidth
    };
    /**
     * These six entries share names with the ActionBar array, but they are separate slots, so
     * their indexes differ between the two arrays.
     */
    public static final int[] ActionMode = {
            com.evdelia.messenger.chat.messaging.R.attr.background, com.evdelia.messenger.chat.messaging.R.attr.backgroundSplit, com.evdelia.messenger.chat.messaging.R.attr.closeItemLayout, com.evdelia.messenger.chat.messaging.R.attr.height, com.evdelia.messenger.chat.messaging.R.attr.subtitleTextStyle, com.evdelia.messenger.chat.messaging.R.attr.titleTextStyle
    };
    /**
     * The framework layout attribute sits at index 0, and the app-defined attributes follow from
     * index 1.
     */
    public static final int[] AlertDialog = {
            android.R.attr.layout, com.evdelia.messenger.chat.messaging.R.attr.buttonIconDimen, com.evdelia.messenger.chat.messaging.R.attr.buttonPanelSideLayout, com.evdelia.messenger.chat.messaging.R.attr.listItemLayout, com.evdelia.messenger.chat.messaging.R.attr.listLayout, com.evdelia.messenger.chat.messaging.R.attr.multiChoiceItemLayout, com.evdelia.messenger.chat.messaging.R.attr.showTitle, com.evdelia.messenger.chat.messaging.R.attr.singleChoiceItemLayout
    };
    /**
     * The framework src attribute is at index 0, ahead of the three app attributes.
     */
    public static final int[] AppCompatImageView = {
            android.R.attr.src, com.evdelia.messenger.chat.messaging.R.attr.srcCompat, com.evdelia.messenger.chat.messaging.R.attr.tint, com.evdelia.messenger.chat.messaging.R.attr.tintMode
    };
    public static final int[] AppCompatSeekBar = {
            android.R.attr.thumb, com.evdelia.messenger.chat.messaging.R.attr.tickMark, com.evdelia.messenger.chat.messaging.R.attr.tickMarkTint, com.evdelia.messenger.chat.messaging.R.attr.tickMarkTintMode
    };
    /**
     * Only framework attributes appear here, in the order textAppearance, then top, bottom, left,
     * right, start and end drawables.
     */
    public static final int[] AppCompatTextHelper = {
            android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd
    };
    /**
     * Index 0 is the framework textAppearance; the autoSize, compat drawable and font attributes
     * follow from index 1.
     */
    public static final int[] AppCompatTextView = {
            android.R.attr.textAppearance, com.evdelia.messenger.chat.messaging.R.attr.autoSizeMaxTextSize, com.evdelia.messenger.chat.messaging.R.attr.autoSizeMinTextSize, com.evdelia.messenger.chat.messaging.R.attr.autoSizePresetSizes, com.evdelia.messenger.chat.messaging.R.attr.autoSizeStepGranularity, com.evdelia.messenger.chat.messaging.R.attr.autoSizeTextType, com.evdelia.messenger.chat.messaging.R.attr.drawableBottomCompat, com.evdelia.messenger.chat.messaging.R.attr.drawableEndCompat, com.evdelia.messenger.chat.messaging.R.attr.drawableLeftCompat, com.evdelia.messenger.chat.messaging.R.attr.drawableRightCompat, com.evdelia.messenger.chat.messaging.R.attr.drawableStartCompat, com.evdelia.messenger.chat.messaging.R.attr.drawableTint, com.evdelia.messenger.chat.messaging.R.attr.drawableTintMode, com.evdelia.messenger.chat.messaging.R.attr.drawableTopCompat, com.evdelia.messenger.chat.messaging.R.attr.emojiCompatEnabled, com.evdelia.messenger.chat.messaging.R.attr.firstBaselineToTopHeight, com.evdelia.messenger.chat.messaging.R.attr.fontFamily, com.evdelia.messenger.chat.messaging.R.attr.fontVariationSettings, com.evdelia.messenger.chat.messaging.R.attr.lastBaselineToBottomHeight, com.evdelia.messenger.chat.messaging.R.attr.lineHeight, com.evdelia.messenger.chat.messaging.R.attr.textAllCaps, com.evdelia.messenger.chat.messaging.R.attr.textLocale
    };
    /**
     * This is the largest array. The two framework window attributes take indexes 0 and 1, so each
     * app attribute's index is its place in the app list plus two.
     */
    public static final int[] AppCompatTheme = {
            android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.evdelia.messenger.chat.messaging.R.attr.actionBarDivider, com.evdelia.messenger.chat.messaging.R.attr.actionBarItemBackground, com.evdelia.messenger.chat.messaging.R.attr.actionBarPopupTheme, com.evdelia.messenger.chat.messaging.R.attr.actionBarSize, com.evdelia.messenger.chat.messaging.R.attr.actionBarSplitStyle, com.evdelia.messenger.chat.messaging.R.attr.actionBarStyle, com.evdelia.messenger.chat.messaging.R.attr.actionBarTabBarStyle, com.evdelia.messenger.chat.messaging.R.attr.actionBarTabStyle, com.evdelia.messenger.chat.messaging.R.attr.actionBarTabTextStyle, com.evdelia.messenger.chat.messaging.R.attr.actionBarTheme, com.evdelia.messenger.chat.messaging.R.attr.actionBarWidgetTheme, com.evdelia.messenger.chat.messaging.R.attr.actionButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.actionDropDownStyle, com.evdelia.messenger.chat.messaging.R.attr.actionMenuTextAppearance, com.evdelia.messenger.chat.messaging.R.attr.actionMenuTextColor, com.evdelia.messenger.chat.messaging.R.attr.actionModeBackground, com.evdelia.messenger.chat.messaging.R.attr.actionModeCloseButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.actionModeCloseContentDescription, com.evdelia.messenger.chat.messaging.R.attr.actionModeCloseDrawable, com.evdelia.messenger.chat.messaging.R.attr.actionModeCopyDrawable, com.evdelia.messenger.chat.messaging.R.attr.actionModeCutDrawable, com.evdelia.messenger.chat.messaging.R.attr.actionModeFindDrawable, com.evdelia.messenger.chat.messaging.R.attr.actionModePasteDrawable, com.evdelia.messenger.chat.messaging.R.attr.actionModePopupWindowStyle, com.evdelia.messenger.chat.messaging.R.attr.actionModeSelectAllDrawable, com.evdelia.messenger.chat.messaging.R.attr.actionModeShareDrawable, com.evdelia.messenger.chat.messaging.R.attr.actionModeSplitBackground, com.evdelia.messenger.chat.messaging.R.attr.actionModeStyle, com.evdelia.messenger.chat.messaging.R.attr.actionModeTheme, com.evdelia.messenger.chat.messaging.R.attr.actionModeWebSearchDrawable, com.evdelia.messenger.chat.messaging.R.attr.actionOverflowButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.actionOverflowMenuStyle, com.evdelia.messenger.chat.messaging.R.attr.activityChooserViewStyle, com.evdelia.messenger.chat.messaging.R.attr.alertDialogButtonGroupStyle, com.evdelia.messenger.chat.messaging.R.attr.alertDialogCenterButtons, com.evdelia.messenger.chat.messaging.R.attr.alertDialogStyle, com.evdelia.messenger.chat.messaging.R.attr.alertDialogTheme, com.evdelia.messenger.chat.messaging.R.attr.autoCompleteTextViewStyle, com.evdelia.messenger.chat.messaging.R.attr.borderlessButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.buttonBarButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.buttonBarNegativeButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.buttonBarNeutralButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.buttonBarPositiveButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.buttonBarStyle, com.evdelia.messenger.chat.messaging.R.attr.buttonStyle, com.evdelia.messenger.chat.messaging.R.attr.buttonStyleSmall, com.evdelia.messenger.chat.messaging.R.attr.checkboxStyle, com.evdelia.messenger.chat.messaging.R.attr.checkedTextViewStyle, com.evdelia.messenger.chat.messaging.R.attr.colorAccent, com.evdelia.messenger.chat.messaging.R.attr.colorBackgroundFloating, com.evdelia.messenger.chat.messaging.R.attr.colorButtonNormal, com.evdelia.messenger.chat.messaging.R.attr.colorControlActivated, com.evdelia.messenger.chat.messaging.R.attr.colorControlHighlight, com.evdelia.messenger.chat.messaging.R.attr.colorControlNormal, com.evdelia.messenger.chat.messaging.R.attr.colorError, com.evdelia.messenger.chat.messaging.R.attr.colorPrimary, com.evdelia.messenger.chat.messaging.R.attr.colorPrimaryDark, com.evdelia.messenger.chat.messaging.R.attr.colorSwitchThumbNormal, com.evdelia.messenger.chat.messaging.R.attr.controlBackground, com.evdelia.messenger.chat.messaging.R.attr.dialogCornerRadius, com.evdelia.messenger.chat.messaging.R.attr.dialogPreferredPadding, com.evdelia.messenger.chat.messaging.R.attr.dialogTheme, com.evdelia.messenger.chat.messaging.R.attr.dividerHorizontal, com.evdelia.messenger.chat.messaging.R.attr.dividerVertical, com.evdelia.messenger.chat.messaging.R.attr.dropDownListViewStyle, com.evdelia.messenger.chat.messaging.R.attr.dropdownListPreferredItemHeight, com.evdelia.messenger.chat.messaging.R.attr.editTextBackground, com.evdelia.messenger.chat.messaging.R.attr.editTextColor, com.evdelia.messenger.chat.messaging.R.attr.editTextStyle, com.evdelia.messenger.chat.messaging.R.attr.homeAsUpIndicator, com.evdelia.messenger.chat.messaging.R.attr.imageButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.listChoiceBackgroundIndicator, com.evdelia.messenger.chat.messaging.R.attr.listChoiceIndicatorMultipleAnimated, com.evdelia.messenger.chat.messaging.R.attr.listChoiceIndicatorSingleAnimated, com.evdelia.messenger.chat.messaging.R.attr.listDividerAlertDialog, com.evdelia.messenger.chat.messaging.R.attr.listMenuViewStyle, com.evdelia.messenger.chat.messaging.R.attr.listPopupWindowStyle, com.evdelia.messenger.chat.messaging.R.attr.listPreferredItemHeight, com.evdelia.messenger.chat.messaging.R.attr.listPreferredItemHeightLarge, com.evdelia.messenger.chat.messaging.R.attr.listPreferredItemHeightSmall, com.evdelia.messenger.chat.messaging.R.attr.listPreferredItemPaddingEnd, com.evdelia.messenger.chat.messaging.R.attr.listPreferredItemPaddingLeft, com.evdelia.messenger.chat.messaging.R.attr.listPreferredItemPaddingRight, com.evdelia.messenger.chat.messaging.R.attr.listPreferredItemPaddingStart, com.evdelia.messenger.chat.messaging.R.attr.panelBackground, com.evdelia.messenger.chat.messaging.R.attr.panelMenuListTheme, com.evdelia.messenger.chat.messaging.R.attr.panelMenuListWidth, com.evdelia.messenger.chat.messaging.R.attr.popupMenuStyle, com.evdelia.messenger.chat.messaging.R.attr.popupWindowStyle, com.evdelia.messenger.chat.messaging.R.attr.radioButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.ratingBarStyle, com.evdelia.messenger.chat.messaging.R.attr.ratingBarStyleIndicator, com.evdelia.messenger.chat.messaging.R.attr.ratingBarStyleSmall, com.evdelia.messenger.chat.messaging.R.attr.searchViewStyle, com.evdelia.messenger.chat.messaging.R.attr.seekBarStyle, com.evdelia.messenger.chat.messaging.R.attr.selectableItemBackground, com.evdelia.messenger.chat.messaging.R.attr.selectableItemBackgroundBorderless, com.evdelia.messenger.chat.messaging.R.attr.spinnerDropDownItemStyle, com.evdelia.messenger.chat.messaging.R.attr.spinnerStyle, com.evdelia.messenger.chat.messaging.R.attr.switchStyle, com.evdelia.messenger.chat.messaging.R.attr.textAppearanceLargePopupMenu, com.evdelia.messenger.chat.messaging.R.attr.textAppearanceListItem, com.evdelia.messenger.chat.messaging.R.attr.textAppearanceListItemSecondary, com.evdelia.messenger.chat.messaging.R.attr.textAppearanceListItemSmall, com.evdelia.messenger.chat.messaging.R.attr.textAppearancePopupMenuHeader, com.evdelia.messenger.chat.messaging.R.attr.textAppearanceSearchResultSubtitle, com.evdelia.messenger.chat.messaging.R.attr.textAppearanceSearchResultTitle, com.evdelia.messenger.chat.messaging.R.attr.textAppearanceSmallPopupMenu, com.evdelia.messenger.chat.messaging.R.attr.textColorAlertDialogListItem, com.evdelia.messenger.chat.messaging.R.attr.textColorSearchUrl, com.evdelia.messenger.chat.messaging.R.attr.toolbarNavigationButtonStyle, com.evdelia.messenger.chat.messaging.R.attr.toolbarStyle, com.evdelia.messenger.chat.messaging.R.attr.tooltipForegroundColor, com.evdelia.messenger.chat.messaging.R.attr.tooltipFrameBackground, com.evdelia.messenger.chat.messaging.R.attr.viewInflaterClass, com.evdelia.messenger.chat.messaging.R.attr.windowActionBar, com.evdelia.messenger.chat.messaging.R.attr.windowActionBarOverlay, com.evdelia.messenger.chat.messaging.R.attr.windowActionModeOverlay, com.evdelia.messenger.chat.messaging.R.attr.windowFixedHeightMajor, com.evdelia.messenger.chat.messaging.R.attr.windowFixedHeightMinor, com.evdelia.messenger.chat.messaging.R.attr.windowFixedWidthMajor, com.evdelia.messenger.chat.messaging.R.attr.windowFixedWidthMinor, com.evdelia.messenger.chat.messaging.R.attr.windowMinWidthMajor, com.evdelia.messenger.chat.messaging.R.attr.windowMinWidthMinor, com.evdelia.messenger.chat.messaging.R.attr.windowNoTitle
    };
    /**
     * This array holds a single app attribute, allowStacking, at index 0.
     */
    public static final int[] ButtonBarLayout = {
            com.evdelia.messenger.chat.messaging.R.attr.allowStacking
    };
    public static final int[] CompoundButton = {
            android.R.attr.checkMark, com.evdelia.messenger.chat.messaging.R.attr.checkMarkCompat, com.evdelia.messenger.chat.messaging.R.attr.checkMarkTint, com.evdelia.messenger.chat.messaging.R.attr.checkMarkTintMode
    };
    public static final int[] CompoundButtonCompat = {
            android.R.attr.button, com.evdelia.messenger.chat.messaging.R.attr.buttonCompat, com.evdelia.messenger.chat.messaging.R.attr.buttonTint, com.evdelia.messenger.chat.messaging.R.attr.buttonTintMode
    };
    /**
     * The five framework layout attributes come first, and the four divider and measuring
     * attributes from the app follow at indexes 5 to 8.
     */
    public static final int[] LinearLayoutCompat = {
            android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.evdelia.messenger.chat.messaging.R.attr.divider, com.evdelia.messenger.chat.messaging.R.attr.dividerPadding, com.evdelia.messenger.chat.messaging.R.attr.measureWithLargestChild, com.evdelia.messenger.chat.messaging.R.attr.showDividers
    };
    /**
     * This name differs from the PopupWindow array below only by letter case; they are distinct
     * fields with different contents.
     */
    public static final int[] popupwindow = {
            android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset
    };
    public static final int[] MenuGroup = {
            android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior
    };
    /**
     * Thirteen framework menu attributes take indexes 0 to 12, and the app's action and tint
     * attributes start at index 13.
     */
    public static final int[] MenuItem = {
            android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.evdelia.messenger.chat.messaging.R.attr.actionLayout, com.evdelia.messenger.chat.messaging.R.attr.actionProviderClass, com.evdelia.messenger.chat.messaging.R.attr.actionViewClass, com.evdelia.messenger.chat.messaging.R.attr.alphabeticModifiers, com.evdelia.messenger.chat.messaging.R.attr.contentDescription, com.evdelia.messenger.chat.messaging.R.attr.iconTint, com.evdelia.messenger.chat.messaging.R.attr.iconTintMode, com.evdelia.messenger.chat.messaging.R.attr.numericModifiers, com.evdelia.messenger.chat.messaging.R.attr.showAsAction, com.evdelia.messenger.chat.messaging.R.attr.tooltipText
    };
    public static final int[] MenuView = {
            android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.evdelia.messenger.chat.messaging.R.attr.preserveIconSpacing, com.evdelia.messenger.chat.messaging.R.attr.subMenuArrow
    };
    /**
     * Framework popupBackground and popupAnimationStyle are at indexes 0 and 1, and the app's
     * overlapAnchor is at index 2.
     */
    public static final int[] PopupWindow = {
            android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.evdelia.messenger.chat.messaging.R.attr.overlapAnchor
    };
    public static final int[] ButtonBarContainerTheme = {
            com.evdelia.messenger.chat.messaging.R.attr.paddingBottomNoButtons, com.evdelia.messenger.chat.messaging.R.attr.paddingTopNoTitle
    };
    public static final int[] SearchView = {
            android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, com.evdelia.messenger.chat.messaging.R.attr.closeIcon, com.evdelia.messenger.chat.messaging.R.attr.commitIcon, com.evdelia.messenger.chat.messaging.R.attr.defaultQueryHint, com.evdelia.messenger.chat.messaging.R.attr.goIcon, com.evdelia.messenger.chat.messaging.R.attr.iconifiedByDefault, com.evdelia.messenger.chat.messaging.R.attr.layout, com.evdelia.messenger.chat.messaging.R.attr.queryBackground, com.evdelia.messenger.chat.messaging.R.attr.queryHint, com.evdelia.messenger.chat.messaging.R.attr.searchHintIcon, com.evdelia.messenger.chat.messaging.R.attr.searchIcon, com.evdelia.messenger.chat.messaging.R.attr.submitBackground, com.evdelia.messenger.chat.messaging.R.attr.suggestionRowLayout, com.evdelia.messenger.chat.messaging.R.attr.voiceIcon
    };
    public static final int[] Spinner = {
            android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.evdelia.messenger.chat.messaging.R.attr.popupTheme
    };
    /**
     * Both a framework fontFamily, at index 10, and an app fontFamily, at index 12, appear; they
     * are different ids and fill different slots.
     */
    public static final int[] TextAppearance = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.evdelia.messenger.chat.messaging.R.attr.fontFamily, com.evdelia.messenger.chat.messaging.R.attr.fontVariationSettings, com.evdelia.messenger.chat.messaging.R.attr.textAllCaps, com.evdelia.messenger.chat.messaging.R.attr.textLocale
    };
    public static final int[] Toolbar = {
            android.R.attr.gravity, android.R.attr.minHeight, com.evdelia.messenger.chat.messaging.R.attr.buttonGravity, com.evdelia.messenger.chat.messaging.R.attr.collapseContentDescription, com.evdelia.messenger.chat.messaging.R.attr.collapseIcon, com.evdelia.messenger.chat.messaging.R.attr.contentInsetEnd, com.evdelia.messenger.chat.messaging.R.attr.contentInsetEndWithActions, com.evdelia.messenger.chat.messaging.R.attr.contentInsetLeft, com.evdelia.messenger.chat.messaging.R.attr.contentInsetRight, com.evdelia.messenger.chat.messaging.R.attr.contentInsetStart, com.evdelia.messenger.chat.messaging.R.attr.contentInsetStartWithNavigation, com.evdelia.messenger.chat.messaging.R.attr.logo, com.evdelia.messenger.chat.messaging.R.attr.logoDescription, com.evdelia.messenger.chat.messaging.R.attr.maxButtonHeight, com.evdelia.messenger.chat.messaging.R.attr.menu, com.evdelia.messenger.chat.messaging.R.attr.navigationContentDescription, com.evdelia.messenger.chat.messaging.R.attr.navigationIcon, com.evdelia.messenger.chat.messaging.R.attr.popupTheme, com.evdelia.messenger.chat.messaging.R.attr.subtitle, com.evdelia.messenger.chat.messaging.R.attr.subtitleTextAppearance, com.evdelia.messenger.chat.messaging.R.attr.subtitleTextColor, com.evdelia.messenger.chat.messaging.R.attr.title, com.evdelia.messenger.chat.messaging.R.attr.titleMargin, com.evdelia.messenger.chat.messaging.R.attr.titleMarginBottom, com.evdelia.messenger.chat.messaging.R.attr.titleMarginEnd, com.evdelia.messenger.chat.messaging.R.attr.titleMarginStart, com.evdelia.messenger.chat.messaging.R.attr.titleMarginTop, com.evdelia.messenger.chat.messaging.R.attr.titleMargins, com.evdelia.messenger.chat.messaging.R.attr.titleTextAppearance, com.evdelia.messenger.chat.messaging.R.attr.titleTextColor
    };
    /**
     * Framework theme at index 0 and app theme at index 4 are separate ids, so a reader must pick
     * the index that matches the one it wants.
     */
    public static final int[] ViewStubCompat = {
            android.R.attr.theme, android.R.attr.focusable, com.evdelia.messenger.chat.messaging.R.attr.paddingEnd, com.evdelia.messenger.chat.messaging.R.attr.paddingStart, com.evdelia.messenger.chat.messaging.R.attr.theme
    };
    public static final int[] ViewBackgroundHelper = {
            android.R.attr.background, com.evdelia.messenger.chat.messaging.R.attr.backgroundTint, com.evdelia.messenger.chat.messaging.R.attr.backgroundTintMode
    };
    /**
     * These are three framework-only entries: id, layout and inflatedId, at indexes 0 to 2.
     */
    public static final int[] ViewStub = {
            android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId
    };
    
    
    /**
     * Both shared instances are created when the class first loads. Since the class keeps no
     * instance state, the two differ only in identity.
     */
    public static final TraceHelper PrimaryInstance = new TraceHelper();
    public static final TraceHelper SecondaryInstance = new TraceHelper();
    /**
     * defaultFactory holds the SimplePool, while defaultPool below holds the TaskQueue.
     */
    public static final SimplePool<Object> defaultFactory = new SimplePool<>(1);
    /**
     * This queue is built once at class load with the argument 2 and is shared by every caller
     * through this static field.
     */
    public static final TaskQueue defaultPool = new TaskQueue(2);






    // Estimated size of a leaf node, plus its attached meta node when present.
    public static long leafSize(Node leafNode) {
        // The result is a byte-count estimate built from fixed per-type costs, not a measured
        // memory size.
        long size;
        // Int and long leaves are both charged 8, so an int leaf costs as much as a long one.
        if (leafNode instanceof IntLeaf || leafNode instanceof LongLeaf) {
            size = 8;
        } else if (leafNode instanceof ByteLeaf) {
            size = 4;
        } else if (leafNode instanceof StringLeaf) {
            // The cost is the string's UTF-16 char count plus 2. For example, a StringLeaf holding
            // "abc" costs 2 + 3 = 5.
            size = 2 + ((String) leafNode.getValue()).length();
        } else {
            // Any other Node subtype is rejected here. A null argument fails every instanceof test
            // and then throws NullPointerException on getClass while the message is built.
            throw new IllegalArgumentException(new StringBuilder("Unknown leaf node type: ")
                    .append(leafNode.getClass()).toString());
        }
        // A non-empty meta adds its own leafSize plus 24, recursing through any meta on the meta.
        // For example, "abc" with an IntLeaf meta that has no meta gives 5 + 8 + 24 = 37.
        if (!leafNode.meta.isEmpty()) {
            size += leafSize((Node) leafNode.meta) + 24;
        }
        return size;
    }
    
    
    
    // Estimated size of a whole tree, walking every child entry.
    public static long treeSize(Tree node) {
        // The emptiness test comes before the leaf test, so any tree whose isEmpty returns true
        // costs 4, whatever kind of node it is.
        if(!node.isEmpty()) {
        // A non-empty leaf is costed by leafSize alone, which already includes that leaf's meta.
        if (node.isLeaf()) {
            return leafSize((Node) node);
        } else {
            // Non-leaf trees are expected to be BranchTree; the condition and message are passed
            // to Checks.check before any entry is costed.
            Checks.check(node instanceof BranchTree,
                    new StringBuilder("Unexpected node type: ").append(node.getClass()).toString());
            // Each branch starts at 1 before its entries are added.
            long size = 1;
            for (Entry entry : node) {
         
                // Each entry costs its key name length plus 4, plus the recursive size of its
                // child. For example, a branch with one entry "id" pointing to a meta-free
                // IntLeaf, and no meta of its own, gives 1 + (2 + 4) + 8 = 15. Recursion depth
                // equals tree depth.
                size += entry.key.name.length() + 4;
                size += treeSize(entry.node);
            }
            // A branch's own non-empty meta costs 12 plus its leafSize, which is less than the 24
            // that leafSize charges for a leaf's meta.
            if (!node.getMeta().isEmpty()) {
                size += 12 + leafSize((Node) node.getMeta());
            }
            return size;
        }
        }
        else {
        // The fixed cost charged for an empty tree.
        return 4;
        }
    }
    
    
    
    /**
     * True only for codes 1 and 2. Code 2 also passes isActiveState, so the two predicates
     * overlap. Declaring it final on a static method stops a subclass from hiding it.
     */
    public static final boolean isOpenState(int state) {
        return state == 1 || state == 2;
    }

    /**
     * Trace.beginSection exists only from API 18 (JELLY_BEAN_MR2), so older devices skip the call.
     * Each call must be matched by endTrace on the same thread, because sections nest per thread.
     */
    public static void beginTrace(String str) {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(str);
        }
    }

    
    
    /**
     * This closes the most recent section opened on the calling thread. It uses the same API gate
     * as beginTrace, so on old devices both are no-ops and the pairing stays consistent.
     */
    public static void endTrace() {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    
    
    /**
     * True only for codes 2, 3 and 7. None of these is in isStoppedState's set of 4, 5 and 6, so
     * no code passes both checks.
     */
    public static boolean isActiveState(int state) {
        return state == 2 || state == 7 || state == 3;
    }

    
    
    /**
     * Decides whether the pair (i, i2) qualifies, returning true only in these cases: i=5 with i2
     * other than 5; i=6 with i2 other than 5 or 6; i=4 with i2 other than 4; i=3 with i2 in 1, 2,
     * 7 or 8; and i=2 with i2 in 1 or 8. Every other i, such as 1, 7 or 8, always gives false. For
     * example, (6,4) is true, while (6,5) and (5,5) are false.
     */
    public static boolean isTransition(int i,int i2) {
        // The only way to skip this block is i=5 with i2 other than 5, which falls to the final
        // return true.
        if (i != 5 || i2 == 5) {
            char x = 5;
            // The char x holds the number 5 and is widened to int when compared, so it acts the
            // same as the literal 5. When i is 5 here, i2 must also be 5, and the result is false.
            if (i != x) {
                // For i=6, the else branch returns true unless i2 is 6 or 5. Those two values
                // enter this block, fail the i != 6 test, and fall through to return false.
                if (i != 6 || i2 == 6 || i2 == x) {
                    if (i != 6) {
                        // For i=4, any i2 other than 4 returns true; (4,4) moves on to the later
                        // checks and ends false.
                        if (i != 4 || i2 == 4) {
                            // For i=3, only targets 2, 7, 1 and 8 return true; any other i2
                            // continues and ends false.
                            if (i != 3 || !(i2 == 2 || i2 == 7 || i2 == 1 || i2 == 8)) {
                                // The last check accepts only i=2 with i2 of 1 or 8; every
                                // remaining pair returns false.
                                if (i != 2 || (i2 != 1 && i2 != 8)) {
                                    return false;
                                }
                                return true;
                            }
                            return true;
                        }
                        return true;
                    }
                } else {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    
    
    
   
    /**
     * True only for codes 4, 5 and 6, the same values that isTransition accepts as the first
     * argument for most targets.
     */
    public static boolean isStoppedState(int state) {
        return state == 5 || state == 6 || state == 4;
    }

    /**
     * The object is cast to Disposable before dispose is called. An object of any other type
     * throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public void recycle(Object obj) {
        ((Disposable) obj).dispose();
    }

    /**
     * Looks up ServiceLocator.instance and its value on every call, with no caching here, so each
     * call reflects whatever the locator holds at that moment.
     */
    @Override
    public Object get() {
        return ServiceLocator.instance.get().value();
    }

}
