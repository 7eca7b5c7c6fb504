/*
 * Holds mutable styling for story groups and items, most of it backed by observable delegates
 * whose afterChange hooks call the registered StylingChangeListener instances. Most color,
 * typeface, animation and label setters call onGroupStyleChanged on every assignment, even when
 * the new value equals the old one. The progress bar colors call onItemsChanged instead, and only
 * when the array contents differ. Setting storyGroupSize rewrites listStyling without notifying
 * anyone, and setting customMomentsFonts only fills customFonts. Callbacks run on the assigning
 * thread, before the setter returns.
 */
package app.peltedor.config

import android.graphics.Typeface
import androidx.compose.ui.unit.dp
import com.fentavio.peltedor.StoryGroupAnimation
import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.PeltedorLayoutDirection
import com.fentavio.peltedor.external.PeltedorLoadingView
import com.fentavio.peltedor.styling.MomentsCustomFont
import com.fentavio.peltedor.styling.StoryGroupIconStyling
import com.fentavio.peltedor.styling.StoryGroupListStyling
import com.fentavio.peltedor.styling.StoryGroupTextStyling
import com.fentavio.peltedor.styling.StoryGroupViewFactory
import com.fentavio.peltedor.styling.StoryHeaderStyling
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Holds Peltedor group and item styling; most observed settings notify listeners synchronously on
 * each assignment, in registration order.
 */
class PeltedorGroupStyling {
    /**
     * This has no default value, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storyGroupViewFactory: StoryGroupViewFactory
    var loadingView: PeltedorLoadingView? = null

    /**
     * Listeners are called in list order from inside the setters, so a listener that adds or
     * removes entries during a callback changes this list while forEach is iterating it.
     */
    val listeners = mutableListOf<StylingChangeListener>()

    // The list spacing follows the selected group size
    private val storyGroupSizeDelegate = object :
        ObservableProperty<StoryGroupSize>(StoryGroupSize.Large) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: StoryGroupSize,
            newValue: StoryGroupSize
        ) {
            // For example, assigning Small sets listStyling to (4.dp, 8.dp), while Large and
            // Custom both give (4.dp, 4.dp); any other size leaves it unchanged. This runs even
            // when the same size is assigned again, so a listStyling set directly is overwritten,
            // and no listener is called.
            when (newValue) {
                StoryGroupSize.Small -> {
                    listStyling = StoryGroupListStyling(
                        4.dp,
                        8.dp
                    )
                }
                StoryGroupSize.Large -> {
                    listStyling = StoryGroupListStyling(
                        4.dp,
                        4.dp
                    )
                }
                StoryGroupSize.Custom -> {
                    listStyling = StoryGroupListStyling(
                        4.dp,
                        4.dp
                    )
                }
                else -> Unit
            }
        }
    }

    private val storyGroupAnimationDelegate = object :
        ObservableProperty<StoryGroupAnimation>(StoryGroupAnimation.BorderRotation) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: StoryGroupAnimation,
            newValue: StoryGroupAnimation
        ) {
            // This fires on every assignment, including reassigning the current animation, because
            // ObservableProperty calls afterChange unconditionally.
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    private val storyGroupIconBorderColorSeenDelegate = object :
        ObservableProperty<Array<Int>>(emptyArray()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<Int>,
            newValue: Array<Int>
        ) {
            // The arrays are not compared here, so assigning an array with identical contents
            // still notifies.
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    private val storyGroupIconBorderColorNotSeenDelegate = object :
        ObservableProperty<Array<Int>>(emptyArray()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<Int>,
            newValue: Array<Int>
        ) {
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    /**
     * Like the other Int settings, this starts at 0 and notifies on each assignment, including
     * assignment of the same value.
     */
    private val storyGroupIconBackgroundColorDelegate = object :
        ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    private val storyItemIconBorderColorDelegate = object :
        ObservableProperty<Array<Int>>(emptyArray()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<Int>,
            newValue: Array<Int>
        ) {
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    private val storyItemTextColorDelegate = object : ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    private val storyGroupPinIconColorDelegate = object : ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    private val storyGroupIVodIconColorDelegate = object : ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    private val peltedorItemProgressBarColorDelegate = object :
        ObservableProperty<Array<Int>>(emptyArray()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<Int>,
            newValue: Array<Int>
        ) {
            // contentEquals compares element by element. Replacing arrayOf(1, 2) with a new
            // arrayOf(1, 2) sends nothing, while arrayOf(1, 3) calls onItemsChanged once per
            // listener. Unlike the other settings, this reports an item change rather than a group
            // style change.
            if(!newValue.contentEquals(oldValue)) {
                listeners.forEach { it.onItemsChanged() }
            }
        }
    }

    private val storyItemTextTypefaceDelegate = object : ObservableProperty<Typeface>(Typeface.DEFAULT_BOLD) {
        override fun afterChange(property: KProperty<*>, oldValue: Typeface, newValue: Typeface) {
            listeners.forEach { it.onGroupStyleChanged() }
        }
    }

    private val storyGroupTextStylingDelegate =
        object : ObservableProperty<StoryGroupTextStyling>(
            StoryGroupTextStyling()
        ) {
            override fun afterChange(
                property: KProperty<*>,
                oldValue: StoryGroupTextStyling,
                newValue: StoryGroupTextStyling
            ) {
                // This relies on StoryGroupTextStyling's equals, so assigning a value that equals
                // the current one sends nothing.
                if (oldValue != newValue) {
                    listeners.forEach { it.onGroupStyleChanged() }
                }
            }
        }


    private val thematicLabelDelegate =
        object : ObservableProperty<String?>(null) {
            override fun afterChange(
                property: KProperty<*>,
                oldValue: String?,
                newValue: String?
            ) {
                // This notifies even when the label is set to the same string, or from null to
                // null.
                listeners.forEach { it.onGroupStyleChanged() }
            }
        }

    // Registers each custom font under its identifier
    private val customMomentsFontsDelegate = object : ObservableProperty<List<MomentsCustomFont>?>(null) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<MomentsCustomFont>?,
            newValue: List<MomentsCustomFont>?
        ) {
            // The getter already returns newValue at this point. Entries are only ever added: a
            // null assignment leaves customFonts as it was, and fonts dropped from the new list
            // stay registered. When an identifier repeats, the later font in the list wins. No
            // listener is notified.
            customMomentsFonts?.forEach { moment ->
                customFonts[moment.identifier] = moment.font
            }

        }
    }

    /**
     * These delegated properties must stay below their delegate fields, because Kotlin evaluates
     * each by expression during initialization in declaration order, and a delegate declared later
     * would still be null here.
     */
    var storyGroupSize: StoryGroupSize by storyGroupSizeDelegate
    var storyGroupAnimation: StoryGroupAnimation by storyGroupAnimationDelegate
    var storyGroupIconBorderColorSeen: Array<Int> by storyGroupIconBorderColorSeenDelegate
    var storyGroupIconBorderColorNotSeen: Array<Int> by storyGroupIconBorderColorNotSeenDelegate
    var storyGroupIconBackgroundColor: Int by storyGroupIconBackgroundColorDelegate
    var storyItemIconBorderColor: Array<Int> by storyItemIconBorderColorDelegate
    var storyItemTextColor: Int by storyItemTextColorDelegate
    var storyGroupPinIconColor: Int by storyGroupPinIconColorDelegate
    var storyGroupIVodIconColor: Int by storyGroupIVodIconColorDelegate
    var peltedorItemProgressBarColor: Array<Int> by peltedorItemProgressBarColorDelegate
    var storyItemTextTypeface: Typeface by storyItemTextTypefaceDelegate
    var storyGroupTextStyling: StoryGroupTextStyling by storyGroupTextStylingDelegate
    var storyGroupIconImageThematicLabel: String? by thematicLabelDelegate

    /**
     * This is a plain field, so changing it notifies no listener, unlike storyItemTextTypeface,
     * which defaults to DEFAULT_BOLD.
     */
    var defaultTypeface: Typeface = Typeface.DEFAULT

    /**
     * This and the plain fields below call no listener when assigned.
     */
    var iconStyling: StoryGroupIconStyling = StoryGroupIconStyling()
    var headerStyling: StoryHeaderStyling = StoryHeaderStyling()

    /**
     * This matches what the Large branch produces, because the initial Large size is set without
     * running afterChange. It is replaced on every storyGroupSize assignment.
     */
    var listStyling: StoryGroupListStyling = StoryGroupListStyling(
        4.dp,
        4.dp
    )

    var layoutDirection: PeltedorLayoutDirection = PeltedorLayoutDirection.LTR

    /**
     * Keys are font identifiers; the customMomentsFonts setter adds to this map and never removes
     * from it.
     */
    val customFonts = mutableMapOf<String, Typeface>()

    var customMomentsFonts: List<MomentsCustomFont>? by customMomentsFontsDelegate
}
