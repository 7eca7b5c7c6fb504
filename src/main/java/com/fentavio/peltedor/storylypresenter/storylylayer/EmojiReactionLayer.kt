/*
 * Shows an emoji reaction bar as a story layer and plays a burst of flying emojis when one emoji
 * is tapped. bindLayerItem must run first: it stores the emoji layer, gives the bar its rounded
 * background and rotates this view. layoutInSafeFrame then rebuilds the selectable emojis in the
 * bar, adds twenty hidden flying emojis to the parent layout, and sizes and places the bar. A tap
 * reports the reaction through onUserReaction, blocks further taps and animates the flying emojis.
 * clearEmojis removes both sets of views.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import app.layer.actions.AnimationEndListener
import app.layer.actions.RandomScaleListener
import app.layer.actions.ResetViewAnimatorListener
import app.layer.actions.SafeFrame
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.emoji.text.EmojiCompat
import androidx.emoji.widget.EmojiTextView
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryComponent
import data.StorylyEmojiLayer
import peltedor.data.PeltedorLayerItem
import event.StorylyEvent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ui.applyLayerStyle
import kotlin.math.roundToInt

internal class EmojiReactionLayer(context: Context) : BaseLayerView(context) {
    /**
     * Only bindLayerItem sets this field, and the other methods read it. None of them may run
     * before a StorylyEmojiLayer has been bound.
     */
    private lateinit var peltedorLayer: StorylyEmojiLayer
    /**
     * Must be assigned before the first tap, because onEmojiClicked calls it without a check. It
     * receives the event, the layer item, the component for the tapped emoji and a JSON body that
     * holds the emoji under activity.
     */
    internal lateinit var onUserReaction: (
        StorylyEvent,
        PeltedorLayerItem,
        StoryComponent?,
        JsonObject?,
        ((Boolean) -> Unit)?
    ) -> Unit
    /**
     * Holds only the flying emojis that layoutInSafeFrame adds to the parent, not the selectable
     * emojis in the bar. onEmojiClicked indexes it from 0 to 19, so all twenty must exist before a
     * tap.
     */
    private val emojiViews: MutableList<EmojiTextView> = mutableListOf()
    /**
     * Sets how many flying emojis there are. It also fixes their horizontal spacing and how long
     * the staggered burst lasts.
     */
    private val emojiCount = 20
    /**
     * The clickable horizontal bar that holds one selectable EmojiTextView per emoji code.
     */
    private val emojiView: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            isClickable = true
        }
    }

    init {
        applyLayerStyle(this)
    }

    /**
     * Reports the tap first, then animates. The component is looked up by the emoji's position in
     * emojiCodes, so a code that appears twice always maps to its first position. The animation
     * runs only when the parent is a FrameLayout. Otherwise the event is still sent, but the bar
     * stays clickable.
     */
    private fun onEmojiClicked(emojiCode: String, view: View) {
        onUserReaction.invoke(StorylyEvent.ReactionClicked, peltedorLayerItem,
            peltedorLayerItem.peltedorLayer.getComponentItem(
                peltedorLayerItem,
                peltedorLayer.emojiCodes.indexOf(
                    emojiCode
                )
            ),
            buildJsonObject {
                put("activity", emojiCode)
            }, null)

        (parent as? FrameLayout)?.measuredHeight?.toFloat()?.let { layerHolderHeight ->
            setEmojisClickable(false)
            // Every flying emoji is set to show the tapped emoji.
            this.emojiViews.forEach {
                it.text = EmojiCompat.get().process(emojiCode)
            }
            // The shuffled order decides when each emoji starts: the i-th entry waits i × 75 ms.
            // With twenty emojis, the last starts at 1425 ms and the burst ends about 2925 ms
            // after the tap.
            val iconOrdinals = IntArray(emojiCount) { it }.toMutableList()
            iconOrdinals.shuffle()

            AnimatorSet().apply {
                val animators = mutableListOf<Animator>()
                iconOrdinals.forEachIndexed { index, ordinal ->
                    val emojiView = emojiViews[ordinal]
                    // Each animator moves its emoji by a translation of half the parent's height
                    // and fades it to zero alpha over 1.5 s.
                    animators.add(
                        ObjectAnimator.ofPropertyValuesHolder(
                            emojiView,
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_Y,
                                layerHolderHeight / 2
                            ),
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
                        ).apply {
                            duration = 1500
                            addListener(ResetViewAnimatorListener(emojiView, layerHolderHeight))
                            addListener(RandomScaleListener(emojiView))
                            startDelay = (index * 75).toLong()
                        }
                    )
                }
                interpolator = DecelerateInterpolator()
                playTogether(animators.toList())
                start()
                addListener(AnimationEndListener(this@EmojiReactionLayer))
            }
        }
    }

    /**
     * Affects only the selectable emojis inside the bar. The flying emojis are left unchanged.
     */
    internal fun setEmojisClickable(clickable: Boolean) {
        emojiView.children.forEach {
            it.isClickable = clickable
        }
    }

    override fun layoutInSafeFrame(safeFrame: SafeFrame) {
        // Clearing first keeps repeated layouts from stacking duplicate bars and flying emojis.
        clearEmojis()
        val w = safeFrame.sizeWidth
        val h = safeFrame.sizeHeight

        addView(emojiView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
        // The selectable emojis are turned by -rotation, which cancels the rotation that
        // bindLayerItem applies to the whole layer, so they stay upright.
        addEmojiViews(peltedorLayer.rotation)

        val finalWidth = w.roundToInt()
        val finalHeight = h.roundToInt()
        // Splits the frame width into twenty equal slots. For example, a 400 px frame gives 20 px
        // slots, with x positions 0, 20, …, 380.
        val segmentWidth = finalWidth.toFloat() / emojiCount
        (1..emojiCount).forEach { index ->
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.NO_GRAVITY
            val emojiView = EmojiTextView(context).apply {
                setTextColor(Color.parseColor("#ff000000"))
            }
            emojiView.layoutParams = lp
            emojiView.setBackgroundColor(Color.TRANSPARENT)
            // Each flying emoji starts hidden at the frame's bottom edge. It is added to the
            // parent only when that parent is a FrameLayout.
            emojiView.y = finalHeight.toFloat()
            emojiView.x = segmentWidth * (index - 1)
            emojiViews.add(emojiView)
            emojiView.visibility = View.INVISIBLE
            emojiView.elevation = 1f
            (parent as? FrameLayout)?.addView(emojiView)
        }

        // Measuring with zero specs (UNSPECIFIED) gives the wrap-content size of the bar, and that
        // size becomes this layer's fixed size.
        measure(0, 0)
        val layerItemHeight = measuredHeight
        val layerItemWidth = measuredWidth
        val layoutParams = FrameLayout.LayoutParams(layerItemWidth, layerItemHeight)

        // When both x and y are set, the position comes from the safe frame's size and position.
        // If either is missing, the bar is centered at the bottom with the resource bottom margin.
        peltedorLayer.x?.let {
            if (peltedorLayer.y == null) {
                layoutParams.bottomMargin =
                    context.resources.getDimension(R.dimen.st_emoji_bottom_margin).toInt()
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            } else {
                layoutParamsForPosition(
                    layoutParams,
                    w,
                    h,
                    safeFrame.positionX,
                    safeFrame.positionY
                )
            }
        } ?: run {
            layoutParams.bottomMargin =
                context.resources.getDimension(R.dimen.st_emoji_bottom_margin).toInt()
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        }

        this.layoutParams = layoutParams
    }

    /**
     * Removes the selectable emojis, then the bar from this view, then each flying emoji from its
     * parent, and finally empties the list.
     */
    override fun clearEmojis() {
        emojiView.removeAllViews()
        removeAllViews()

        // The flying emojis live in the parent layout, not in this view
        emojiViews.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        emojiViews.clear()
    }

    /**
     * Adds one padded, transparent EmojiTextView per code in emojiCodes, with its text size given
     * in pixels. Each view's tap passes its own code to onEmojiClicked.
     */
    internal fun addEmojiViews(rotation: Float) {
        val leftRightPadding =
            context.resources.getDimension(R.dimen.st_emoji_selectable_left_right_padding).toInt()
        val bottomTopPadding =
            context.resources.getDimension(R.dimen.st_emoji_selectable_bottom_top_padding).toInt()
        val emojiSize = context.resources.getDimension(R.dimen.st_emoji_size)
        peltedorLayer.emojiCodes.forEach {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val emojiView = EmojiTextView(context).apply {
                setTextColor(Color.parseColor("#ff000000"))
            }
            emojiView.layoutParams = params
            emojiView.rotation = -rotation
            emojiView.setPadding(
                leftRightPadding, bottomTopPadding, leftRightPadding, bottomTopPadding
            )
            emojiView.text = EmojiCompat.get().process(it)
            emojiView.setBackgroundColor(Color.TRANSPARENT)
            emojiView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiSize)
            emojiView.setOnClickListener { view ->
                onEmojiClicked(it, view)
            }
            this.emojiView.addView(emojiView)
        }
    }

    /**
     * Does nothing, not even onLayerLoad, unless the item's layer is a StorylyEmojiLayer. The
     * eight radii of 80 round all four corners of the bar equally. The top-left pivot makes the
     * layer rotate about that corner.
     */
    override fun bindLayerItem(peltedorLayerItem: PeltedorLayerItem) {
        (peltedorLayerItem.peltedorLayer as? StorylyEmojiLayer)?.let { t ->
            peltedorLayer = t
            this.peltedorLayerItem = peltedorLayerItem

            emojiView.background = GradientDrawable().apply {
                setColor(peltedorLayer.backgroundColor.color)
                cornerRadii = floatArrayOf(
                    80f, 80f, 80f, 80f,
                    80f, 80f, 80f, 80f,
                )
            }
            this.pivotX = 0f
            this.pivotY = 0f
            this.rotation = peltedorLayer.rotation
            onLayerLoad.invoke()
        }
    }
}
