/*
 * Draws a swipe-up call-to-action strip at the bottom of a story page and reports taps and upward
 * flings on it to a callback. bindLayerItem must run first. It stores the SwipeLayer model, picks
 * one of four SwipeActionView subclasses from the layer's type string and whether its text is
 * empty, and adds that child. applySafeFrame then lets the chosen child size its arrow, button or
 * text from the safe frame's height and width, add them, and start its looping animation. Each
 * child keeps its AnimatorSet in runningAnimatorSet, and every touchable child sends touches
 * through a GestureDetector that turns taps into "Click" and upward flings into "SwipeUp".
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.fentavio.peltedor.R
import app.peltedor.config.PeltedorGroupStyling
import peltedor.data.PeltedorLayerItem
import peltedor.data.SwipeLayer
import app.layer.actions.SafeFrame
import util.isAccessibilityEnabled
import util.setTextStyle
import kotlin.math.abs
import kotlin.math.max

/**
 * View implementation of the swipe up layer.
 *
 * Swipe up layers are the action layers found on the bottom part of the story pages.
 * Layer itself and type of the arrow and text on it depend on the layer's type and text.
 */
@SuppressLint("ViewConstructor")
internal class SwipeUpLayerView(context: Context, private val peltedorTheme: PeltedorGroupStyling) : BaseLayerView(context) {

    /**
     * Swipe action layer's model
     */
    private lateinit var swipeActionLayer: SwipeLayer

    /**
     * Swipe action view
     */
    internal lateinit var swipeActionView: SwipeActionView

    /**
     * Callback for user actions on the layer
     */
    internal lateinit var onUserActionClick: (PeltedorLayerItem, String) -> Unit

    /**
     * Clears the children that the chosen action view added in applySafeFrame; the action view
     * itself stays inside this layer. If bindLayerItem never created swipeActionView, the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    override fun removeSwipeActionViews() {
        swipeActionView.removeAllViews()
    }

    /**
     * Applying designated size and position according to the resolution of the screen
     * @param safeFrame Safe frame object
     */
    override fun applySafeFrame(safeFrame: SafeFrame) {
        // The child builds and adds its views first. Each child adds the same lazily created views
        // on every call, so calling again without removeSwipeActionViews would add views that
        // already have a parent, which Android rejects.
        swipeActionView.applySafeFrame(safeFrame)

        // The layer fills its parent's width, wraps its height and pins itself to the bottom
        // through FrameLayout params, so the parent is expected to accept
        // FrameLayout.LayoutParams.
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        this.layoutParams = layoutParams
    }

    /**
     * Bind layer item to the view
     */
    override fun bindLayerItem(peltedorLayerItem: PeltedorLayerItem) {
        // A layer that is not a SwipeLayer makes binding a silent no-op and leaves
        // swipeActionLayer and swipeActionView unset. Later calls that touch those lateinit fields
        // will then throw.
        swipeActionLayer = (peltedorLayerItem.peltedorLayer as? SwipeLayer) ?: return
        this.peltedorLayerItem = peltedorLayerItem

        // The key pairs the type string with "text is empty". With empty text, all four known
        // types give a RoundedImageSwipeActionView. It is animated for "swipe_up_slide_line" and
        // "swipe_up_slide_arrow" and static for the two "noslide" types. With text, the "line"
        // types give a ButtonSwipeActionView and the "arrow" types a SlideArrowSwipeActionView,
        // again static only for "noslide". Any other type, with or without text, falls to
        // ArrowSwipeActionView. Example: type "swipe_up_slide_arrow" with text "Shop" gives
        // SlideArrowSwipeActionView(animate = true).
        swipeActionView = when (Pair(swipeActionLayer.type, swipeActionLayer.text.isEmpty())) {
            // Without text
            Pair("swipe_up_slide_line", true) -> {
                RoundedImageSwipeActionView(animate = true)
            }
            Pair("swipe_up_noslide_line", true) -> {
                RoundedImageSwipeActionView(animate = false)
            }
            Pair("swipe_up_slide_arrow", true) -> {
                RoundedImageSwipeActionView()
            }
            Pair("swipe_up_noslide_arrow", true) -> {
                RoundedImageSwipeActionView(animate = false)
            }

            // With Button
            Pair("swipe_up_slide_line", false) -> {
                ButtonSwipeActionView()
            }
            Pair("swipe_up_noslide_line", false) -> {
                ButtonSwipeActionView(animate = false)
            }
            Pair("swipe_up_slide_arrow", false) -> {
                SlideArrowSwipeActionView()
            }
            Pair("swipe_up_noslide_arrow", false) -> {
                SlideArrowSwipeActionView(animate = false)
            }

            // Include into arrow for other types
            else -> ArrowSwipeActionView()
        }

        // The child is attached empty here; its views are created and added only when
        // applySafeFrame runs.
        addView(
            swipeActionView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        // onLayerLoad fires as soon as the child is attached, before the accessibility setup and
        // before any sizing by applySafeFrame.
        onLayerLoad.invoke()

        // Screen readers announce the layer's text, or the generic swipe-up string resource when
        // the text is empty.
        contentDescription = swipeActionLayer.text.ifEmpty {
            resources.getString(R.string.st_desc_swipeup)
        }
        // Keeps the layer as its own node in the accessibility tree so that the description above
        // is announced.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // The layer becomes one clickable target that reports "Click" with the bound item only
        // when accessibility is on at bind time. The check is not repeated if accessibility is
        // switched on later.
        if (isAccessibilityEnabled(context)) {
            setOnClickListener {
                onUserActionClick.invoke(
                    peltedorLayerItem,
                    "Click"
                )
            }
        }
    }

    /**
     * Base swipe action view. Rest of the inner action views should extend this class.
     * **swipe action view** element represents the container of the arrow and actionText
     */
    internal abstract inner class SwipeActionView(context: Context) : LinearLayout(context) {
        /**
         * The container itself is not clickable; touches are handled by listeners placed on its
         * children through setOnTouchListener(View). Children stack top to bottom in the order
         * they are added.
         */
        init {
            isClickable = false
            orientation = VERTICAL
        }

        /**
         * Holds the set a subclass started in applySafeFrame so that the attach and detach hooks
         * below can control it; it is null until then.
         */
        protected var runningAnimatorSet: AnimatorSet? = null

        /**
         * Restarts the set after a reattach, because cancel on detach leaves isStarted false. A
         * set already started by applySafeFrame is left alone, so it does not jump back to its
         * beginning.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            runningAnimatorSet?.takeIf { !it.isStarted }?.start()
        }

        override fun onDetachedFromWindow() {
            // Cancelling stops the infinitely repeating animators so they do not keep running for
            // a detached view.
            runningAnimatorSet?.cancel()
            super.onDetachedFromWindow()
        }

        /**
         * Attach given view to touch listener. This will handle click actions and
         * gestures on the container view
         */
        fun setOnTouchListener(view: View) {
            // Each call builds a new listener with its own GestureDetector, so every view passed
            // here detects taps and flings independently. The name overloads
            // View.setOnTouchListener but takes the target view instead of a listener.
            view.setOnTouchListener(SwipeTouchListener())
        }

        /**
         * Applying designated size and position according to the resolution of the screen
         * @param safeFrame Safe frame object
         */
        open fun applySafeFrame(safeFrame: SafeFrame) {
        }

        /**
         * Class for handling user-click for button
         */
        private inner class SwipeTouchListener : OnTouchListener {
            /**
             * The detector reports to SwipeGestureListener, which turns recognised gestures into
             * onUserActionClick calls.
             */
            private val gestureDetector = GestureDetector(context, SwipeGestureListener())

            /**
             * Bypassing gesture detector on every touch, move and pointer events
             */
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning true for every event, ACTION_DOWN included, keeps the rest of the
                // gesture coming to this view so the detector can see flings and confirmed taps.
                // It also bypasses the view's own click handling.
                gestureDetector.onTouchEvent(event)
                return true
            }

            /**
             * Implementation of the gesture detection for extending onFling functionality. onFling listener is used to
             * detect "swipe up" action. When swipe up/fling performed onUserActionClick callback will be invoked.
             */
            private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
                /**
                 * On fling event will trigger "swipe up" click event on provided layer.
                 */
                override fun onFling(event: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    // A negative swipeDY means the finger moved up, since screen y grows downward.
                    val swipeDY = e2.y - event.y
                    val swipeDX = e2.x - event.x

                    // A fling counts as a swipe up only if it is more vertical than horizontal,
                    // covers more than 30 pixels and goes upward. Example: down at (100, 500) and
                    // up at (110, 440) give dx 10 and dy -60, so "SwipeUp" fires. Ending at y 480
                    // gives dy -20 and is ignored, and a downward fling is ignored too.
                    if (abs(swipeDX) < abs(swipeDY) && abs(swipeDY) > 30 && swipeDY < 0) {
                        onUserActionClick.invoke(
                            peltedorLayerItem,
                            "SwipeUp"
                        )
                    }
                    // The fling is reported as handled whether or not it qualified as a swipe up.
                    return true
                }

                /**
                 * On single tapped on swipe action view will trigger click event on the provided layer.
                 */
                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    // onSingleTapConfirmed fires only after the detector rules out a double tap,
                    // so a tap is reported shortly after the finger lifts.
                    onUserActionClick.invoke(peltedorLayerItem, "Click")
                    return super.onSingleTapConfirmed(event)
                }
            }
        }
    }

    /**
     * Swipe up implementation for slide with a single arrow icon and an action button
     */
    private inner class SlideArrowSwipeActionView(
        private val animate: Boolean = true
    ) : SwipeActionView(context) {

        /**
         * Margins as fractions of the safe frame: 1% of height above the arrow and above the
         * button, 1.5% of height below the button, and 5% of width on each side of the button. A
         * 600 by 1000 frame gives 10, 15 and 30 pixels.
         */
        private val topMarginRatio = .01f
        private val bottomMarginRatio = .015f
        private val horizontalMarginRatio = .05f

        /**
         * Instantiation of the action button element
         */
        private val actionButton: AppCompatButton by lazy {
            // The button shows a single centred line, keeps the text's case and cuts long text
            // with an ellipsis at the end.
            AppCompatButton(context).apply {
                isAllCaps = false
                isSingleLine = true
                gravity = Gravity.CENTER
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                ellipsize = TextUtils.TruncateAt.END
                elevation = 0f
            }
        }

        /**
         * Instantiation of the arrow's imageView element
         */
        private val imageView: ImageView by lazy {
            // adjustViewBounds keeps the arrow's aspect ratio when the layout params below fix its
            // height.
            ImageView(context).apply {
                adjustViewBounds = true
                setImageResource(R.drawable.st_swipe_up_single_arrow_up)
            }
        }

        /**
         * Prepare action button layout of the swipe layer including colors, border cases and animation
         */
        override fun applySafeFrame(safeFrame: SafeFrame) {
            // The button takes 6% of the safe frame height, and its text is 75% of half that
            // height. Example: a height of 1000 gives a 60 pixel button and 30 * 0.75 = 22.5 pixel
            // text. A height of 1015 gives 60.9, which truncates to the same 60.
            val totalHeight = 0.06 * safeFrame.sizeHeight
            val buttonHeight = totalHeight.toInt()
            val legacyTextSize = ((buttonHeight / 2).toFloat() * .75)
            // The arrow and the button text both start in the primary color; the text animators
            // below blend the text toward the secondary color.
            imageView.setColorFilter(swipeActionLayer.primaryColor.value)
            setOnTouchListener(imageView)

            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, legacyTextSize.toFloat())
            actionButton.text = swipeActionLayer.text
            actionButton.typeface = peltedorTheme.defaultTypeface
            actionButton.setTextStyle(
                swipeActionLayer.isBold,
                swipeActionLayer.textStyle
            )
            // The arrow and the button each get their own listener, so a tap or upward fling on
            // either one reaches onUserActionClick.
            setOnTouchListener(actionButton)
            actionButton.setTextColor(swipeActionLayer.primaryColor.value)

            // measuredHeight is an integer and is halved before the multiply. A view not yet
            // measured gives 0, so the max calls below fall back to the dimension resources. Any
            // measured height of 2 pixels or more gives at least 200 pixels of side padding.
            val legacyPaddings = 200f * (measuredHeight / 2)

            // The faint start drawable is only the first background. Both branches below replace
            // it with a TransitionDrawable that crossfades to the solid end drawable.
            actionButton.background = getStartDrawable()
            actionButton.setPadding(
                max(resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding), legacyPaddings.toInt()),
                resources.getDimensionPixelSize(R.dimen.st_swipe_action_bg_top_padding),
                max(
                    resources.getDimensionPixelSize(R.dimen.st_button_action_bg_right_padding),
                    legacyPaddings.toInt()
                ),
                resources.getDimensionPixelSize(R.dimen.st_swipe_action_bg_bottom_padding)
            )

            // Measuring image view
            val imageViewItem = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimension(R.dimen.st_swipe_action_buttonV2_image_height).toInt()
            )
            // The arrow's height comes from a dimension resource and its top margin is 1% of frame
            // height. It sits above the button because it is added first to this vertical layout.
            imageViewItem.topMargin = (safeFrame.sizeHeight * topMarginRatio).toInt()
            imageViewItem.gravity = Gravity.CENTER_HORIZONTAL
            addView(
                imageView,
                imageViewItem
            )

            // Measuring actionButton
            val actionTextItem = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                buttonHeight
            )
            // The button is centred between 5% side margins; its height is the computed
            // buttonHeight and its width wraps the text.
            actionTextItem.gravity = Gravity.CENTER_HORIZONTAL
            actionTextItem.leftMargin = (safeFrame.sizeWidth * horizontalMarginRatio).toInt()
            actionTextItem.rightMargin = (safeFrame.sizeWidth * horizontalMarginRatio).toInt()
            actionTextItem.topMargin = (safeFrame.sizeHeight * topMarginRatio).toInt()
            actionTextItem.bottomMargin = (safeFrame.sizeHeight * bottomMarginRatio).toInt()
            addView(
                actionButton,
                actionTextItem
            )
            // Animation
            if (animate) {
                // Both views start hidden, and listeners on the animators show them when their
                // step begins, so nothing appears before the slide-in.
                actionButton.visibility = GONE
                imageView.visibility = GONE

                // Base animator for moving button up from bottom
                val bottomToNormal =
                    ObjectAnimator.ofFloat(
                        actionButton,
                        "translationY",
                        200f,
                        0f
                    ).apply {
                        // After a 300 ms delay the button rises from 200 pixels below its place
                        // over 800 ms, slowing as it lands, and finishes at 1100 ms.
                        duration = 800
                        startDelay = 300
                        interpolator = DecelerateInterpolator()
                        // Makes the button visible at the moment the slide-in starts.
                        addListener(SlideArrowStartListener(this@SlideArrowSwipeActionView))
                    }

                // In the loop phase the button moves between its place and 12.5 pixels above it,
                // reversing every 600 ms, forever. Its own 600 ms delay counts from when the set
                // starts it.
                val buttonScaleUpDown =
                    ObjectAnimator.ofFloat(
                        actionButton,
                        "translationY",
                        0f,
                        -12.5f
                    ).apply {
                        startDelay = 600
                        duration = 600
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    }

                // Transition drawable for button
                val colors = arrayOf(getStartDrawable(), getEndDrawable())
                // The TransitionDrawable stacks the start drawable under the end drawable.
                // startTransition, called by a listener below, crossfades from the first to the
                // second.
                val transition = TransitionDrawable(colors)
                actionButton.background = transition

                // Colors of text while animation performed
                val start = swipeActionLayer.secondaryColor.value
                val end = swipeActionLayer.primaryColor.value
                // The text runs from primary to secondary because the animator goes from end to
                // start. ArgbEvaluator blends each color channel, where plain int interpolation
                // would pass through unrelated colors.
                val textColorCross =
                    ObjectAnimator.ofInt(
                        actionButton,
                        "textColor",
                        end,
                        start
                    ).apply {
                        setEvaluator(ArgbEvaluator())
                        startDelay = 600
                        duration = 600
                    }

                // Image view moving bottom to up
                val imageViewBottomToUpMargin = (this@SwipeUpLayerView.safeFrame.sizeHeight * topMarginRatio)
                // The distance reads the outer layer's safeFrame property rather than the
                // safeFrame parameter. With a 1000 pixel tall frame it is 10 pixels, so the arrow
                // rises from 10 pixels below its place to 5 pixels above it.
                val imageViewBottomUp =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "translationY",
                        imageViewBottomToUpMargin.toFloat(),
                        -5f
                    ).apply {
                        duration = 600
                        startDelay = 600
                        // As the arrow starts rising, this listener starts the 600 ms background
                        // crossfade and shows the arrow.
                        addListener(TransitionStartListener(transition, this@SlideArrowSwipeActionView))
                    }

                // Fading in image view
                val alphaAnimation =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "alpha",
                        0f,
                        1f
                    ).apply {
                        startDelay = 600
                        duration = 600
                        // Also shows the arrow when the fade-in starts, at the same moment as the
                        // listener on imageViewBottomUp.
                        addListener(ImageAlphaStartListener(this@SlideArrowSwipeActionView))
                    }

                // Moving arrows up and down repeatedly
                val imageViewUpToBottom =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "translationY",
                        -5f,
                        (imageViewBottomToUpMargin * .9).toFloat()
                    ).apply {
                        // The arrow moves from 5 pixels above its place down to 90% of the rise
                        // distance (9 pixels for a 10 pixel rise) and back, 600 ms per leg. In
                        // step with it, the two scale animators squash it to 70% height and
                        // stretch it to 115% width.
                        duration = 600
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    }

                // Scaling down animation of the arrows
                val scaleDown =
                    ObjectAnimator.ofFloat(imageView, "scaleY", 1f, .7f)
                        .apply {
                            duration = 600
                            repeatMode = ValueAnimator.REVERSE
                            repeatCount = ValueAnimator.INFINITE
                        }

                val scaleUp =
                    ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.15f)
                        .apply {
                            duration = 600
                            repeatMode = ValueAnimator.REVERSE
                            repeatCount = ValueAnimator.INFINITE
                        }
                // Play animation sequence
                val animatorSet = AnimatorSet()
                // Stored before start so that the detach hook can cancel the set even if the view
                // detaches right after this call.
                runningAnimatorSet = animatorSet
                with(animatorSet) {
                    // The slide-in runs first. When it ends, the arrow rise, arrow fade-in and
                    // text color change begin together and, after their 600 ms delay, run from
                    // 1700 to 2300 ms. When the rise ends, the arrow loop, both scales and the
                    // button bob start, the bob after its own extra 600 ms. That last group
                    // repeats forever, so the set never ends on its own.
                    play(bottomToNormal).before(imageViewBottomUp)
                    play(imageViewBottomUp).with(alphaAnimation).with(textColorCross)
                    play(imageViewUpToBottom).after(imageViewBottomUp).with(scaleDown).with(scaleUp).with(buttonScaleUpDown)
                    start()
                }
            } else {
                // Without the slide-in, the button is visible from the start. Only the arrow waits
                // hidden until the fade-in listener shows it.
                imageView.visibility = GONE

                val buttonScaleUpDown =
                    ObjectAnimator.ofFloat(
                        actionButton,
                        "translationY",
                        0f,
                        -12.5f
                    ).apply {
                        startDelay = 600
                        duration = 600
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    }

                val colors = arrayOf(getStartDrawable(), getEndDrawable())
                val transition = TransitionDrawable(colors)
                actionButton.background = transition

                val from = swipeActionLayer.secondaryColor.value
                val to = swipeActionLayer.primaryColor.value
                val textColorCross = ObjectAnimator.ofInt(
                    actionButton,
                    "textColor",
                    to,
                    from
                ).apply {
                    setEvaluator(ArgbEvaluator())
                    startDelay = 600
                    duration = 600
                }

                val imageViewBottomToUpMargin = (this@SwipeUpLayerView.safeFrame.sizeHeight * topMarginRatio)
                val imageViewBottomUp = ObjectAnimator.ofFloat(
                    imageView,
                    "translationY",
                    imageViewBottomToUpMargin.toFloat(),
                    -5f
                ).apply {
                    duration = 600
                    startDelay = 600
                    // Starts only the background crossfade; ShowImageOnStartListener on the
                    // fade-in shows the arrow.
                    addListener(TransitionStartListener3(transition, this@SlideArrowSwipeActionView))
                }

                val alphaAnimation = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f)
                    .apply {
                        startDelay = 600
                        duration = 600
                        addListener(ShowImageOnStartListener(this@SlideArrowSwipeActionView))
                    }

                val imageViewUpToBottom = ObjectAnimator.ofFloat(
                    imageView,
                    "translationY",
                    -5f,
                    (imageViewBottomToUpMargin * .9).toFloat()
                ).apply {
                    duration = 600
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }

                val scaleDown = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, .7f).apply {
                    duration = 600
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }

                val scaleUp = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.15f).apply {
                    duration = 600
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }
                val animatorSet = AnimatorSet()
                runningAnimatorSet = animatorSet
                with(animatorSet) {
                    // Same sequence without the slide-in: the rise, fade and text color run from
                    // 600 to 1200 ms, then the loop group starts, with the button bob from 1800
                    // ms. The first play call only registers the rise, which the next line
                    // registers again.
                    play(imageViewBottomUp)
                    play(imageViewBottomUp).with(alphaAnimation).with(textColorCross)
                    play(imageViewUpToBottom).after(imageViewBottomUp).with(scaleDown).with(scaleUp).with(buttonScaleUpDown)
                    start()
                }
            }
        }

        /**
         * Builds a fresh copy of the button background. mutate keeps the color changes off other
         * users of the same drawable resource, and the cast requires the resource to be a
         * GradientDrawable. The result has a secondary fill at alpha 50 of 255 (about 20%) and a 4
         * pixel border in the start border color.
         */
        private fun getStartDrawable(): Drawable {
            return (ContextCompat.getDrawable(context, R.drawable.st_swipe_button_action_bg)?.mutate() as GradientDrawable).apply {
                setColor(swipeActionLayer.secondaryColor.value)
                alpha = 50
                setStroke(
                    4,
                    swipeActionLayer.startBorderColor().value
                )
            }
        }

        /**
         * Uses the same resource and border width as the start drawable, but with a primary fill,
         * no alpha override and the end border color. It forms the second layer of the
         * TransitionDrawable.
         */
        private fun getEndDrawable(): Drawable {
            return (ContextCompat.getDrawable(context, R.drawable.st_swipe_button_action_bg)?.mutate() as GradientDrawable).apply {
                setColor(swipeActionLayer.primaryColor.value)
                setStroke(
                    4,
                    swipeActionLayer.endBorderColor().value
                )
            }
        }

        /**
         * Each listener acts on a field of the enclosing action view in onAnimationStart. The end,
         * cancel and repeat callbacks stay empty through BaseAnimatorListener.
         */
        private inner class SlideArrowStartListener(val target: View) : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                actionButton.visibility = VISIBLE
            }
        }

        /**
         * Shows the arrow when the fade-in animation starts.
         */
        private inner class ImageAlphaStartListener(val target: View) : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                imageView.visibility = VISIBLE
            }
        }

        /**
         * Shows the arrow when the static branch's fade-in starts; until then it stays GONE.
         */
        private inner class ShowImageOnStartListener(val target: View) : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                imageView.visibility = VISIBLE
            }
        }

        /**
         * Starts the 600 ms crossfade and shows the arrow together, so the background change and
         * the arrow appear at the same moment.
         */
        private inner class TransitionStartListener(val transition: TransitionDrawable, val target: View) :
            BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                transition.startTransition(600)
                imageView.visibility = VISIBLE
            }
        }

        /**
         * Starts only the crossfade and leaves the arrow's visibility to another listener.
         */
        private inner class TransitionStartListener3(
            val transition: TransitionDrawable,
            val target: View
        ) : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                transition.startTransition(600)
            }
        }
    }

    /**
     * Handles Swipe up action view with basic arrow icon
     */
    private inner class ArrowSwipeActionView : SwipeActionView(context) {
        /**
         * Instantiation of the actionText's textView element
         */
        private val actionText: TextView by lazy {
            // Shows a single line of text on a transparent background with no extra font padding.
            // Its size comes from a dimension resource rather than from the safe frame, unlike the
            // button variants.
            TextView(context).apply {
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                isAllCaps = false
                maxLines = 1
                minLines = 1
                ellipsize = TextUtils.TruncateAt.END
                includeFontPadding = false

                setBackgroundColor(Color.TRANSPARENT)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.st_swipe_action_button_text_size)
                )
            }
        }

        /**
         * Instantiation of the arrow's imageView element
         */
        private val imageView: ImageView by lazy {
            // This variant uses its own arrow drawable; applySafeFrame sets the arrow's height
            // from a dimension resource.
            ImageView(context).apply {
                adjustViewBounds = true
                setImageResource(R.drawable.st_action_arrow_up)
            }
        }

        /**
         * 1% of frame height separates arrow and text, 2.5% of height sits below the text, and 5%
         * of width on each side of the text.
         */
        private val topMarginRatio = .01f
        private val bottomMarginRatio = .025f
        private val horizontalMarginRatio = .05f

        /**
         * Prepare action text layout of the swipe layer including colors, border cases and animation
         */
        @SuppressLint("RtlHardcoded")
        override fun applySafeFrame(safeFrame: SafeFrame) {
            // The arrow is tinted with the primary color and the text with the secondary color.
            // Each gets its own touch listener while the container stays unclickable.
            imageView.setColorFilter(swipeActionLayer.primaryColor.value)
            setOnTouchListener(imageView)

            actionText.text = swipeActionLayer.text
            actionText.typeface = peltedorTheme.defaultTypeface
            actionText.setTextStyle(
                swipeActionLayer.isBold,
                swipeActionLayer.textStyle
            )
            actionText.setTextColor(swipeActionLayer.secondaryColor.value)
            setOnTouchListener(actionText)

            val imageViewItem = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimension(R.dimen.st_swipe_action_image_height).toInt()
            )

            imageViewItem.gravity = Gravity.CENTER_HORIZONTAL // Center-horizontal in main layout

            addView(imageView, imageViewItem)

            val actionTextItem = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            actionTextItem.gravity = Gravity.CENTER_HORIZONTAL // Center-horizontal in main layout

            addView(actionText, actionTextItem)

            // The value named topMargin is 5% of frame width and is applied as the left and right
            // margins. The text's top margin is 1% of height and its bottom margin 2.5%. Example:
            // a 600 by 1000 frame gives 30 pixels on each side, 10 above and 25 below.
            val topMargin = (safeFrame.sizeWidth * horizontalMarginRatio).toInt()
            val imageViewBottomToUpMargin = (safeFrame.sizeHeight * topMarginRatio).toInt()
            val bottomMargin = (safeFrame.sizeHeight * bottomMarginRatio).toInt()
            // The params read back here are the LinearLayout params passed to addView above;
            // assigning them again requests a new layout with the margins.
            actionText.layoutParams = (actionText.layoutParams as? LayoutParams)?.also {
                it.setMargins(
                    topMargin,
                    imageViewBottomToUpMargin,
                    topMargin,
                    bottomMargin
                )
            }
            // Measures the outer layer's action view, which after bindLayerItem is this instance,
            // with unspecified bounds. The animations built next read the children's x and y at
            // this point.
            swipeActionView.measure(
                MeasureSpec.UNSPECIFIED,
                MeasureSpec.UNSPECIFIED
            )

            // These are view animations: they move the drawn image without changing layout. Each
            // getter builds a new animation on every access.
            imageView.startAnimation(arrowImageViewAnimation)
            actionText.startAnimation(actionButtonAnimation)
        }

        /**
         * AnimationSet passes its 850 ms duration and reverse repeat mode down to its children,
         * and each child repeats forever through its own repeatCount. fillAfter keeps the last
         * transform applied.
         */
        private val arrowImageViewAnimation: AnimationSet
            get() {
                val animationSet = AnimationSet(false)
                animationSet.fillAfter = true
                animationSet.duration = 850
                animationSet.repeatMode = Animation.REVERSE

                // TranslateAnimation values are pixel offsets from the laid-out position. The x
                // offset stays at the view's current x while the y offset grows by 40 pixels, so
                // the visible motion is a 40 pixel drop and return.
                val translateAnimation = TranslateAnimation(
                    imageView.x,
                    imageView.x,
                    imageView.y,
                    imageView.y + 40.0f
                )

                translateAnimation.repeatCount = Animation.INFINITE

                // Scales the arrow to 110% width and 80% height around its centre, in time with
                // the drop.
                val scaleAnimation = ScaleAnimation(
                    1f,
                    1.1f,
                    1f,
                    .8f,
                    Animation.RELATIVE_TO_SELF,
                    .5f,
                    Animation.RELATIVE_TO_SELF,
                    .5f
                )

                scaleAnimation.repeatCount = Animation.INFINITE

                animationSet.addAnimation(translateAnimation)
                animationSet.addAnimation(scaleAnimation)
                return animationSet
            }

        private val actionButtonAnimation: Animation
            get() {
                // Uses the same offset scheme with a 20 pixel drop, half the arrow's, repeating
                // forever in reverse with the same 850 ms period.
                val animation = TranslateAnimation(
                    actionText.x,
                    actionText.x,
                    actionText.y,
                    actionText.y + 20.0f
                )
                with(animation) {
                    fillAfter = true
                    duration = 850
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                }
                return animation
            }
    }

    /**
     * Use when swipe up type consists of a rounded button with an arrow icon.
     */
    private inner class RoundedImageSwipeActionView(
        private val animate: Boolean = true
    ) : SwipeActionView(context) {
        /**
         * Instantiation of the arrow's imageButton element
         */
        private val imageButton: ImageButton by lazy {
            // The button shows the tinted arrow image set in applySafeFrame on a background that
            // applySafeFrame also sets.
            ImageButton(context).apply {
                elevation = 0f
            }
        }

        /**
         * Space above and below the button, each 1.5% of frame height; a 1000 pixel frame gives 15
         * pixels.
         */
        private val topMarginRatio = .015f
        private val bottomMarginRatio = .015f

        /**
         * Prepare action text layout of the swipe layer including colors, border cases and animation
         */
        override fun applySafeFrame(safeFrame: SafeFrame) {
            // PorterDuff SRC_IN keeps the drawable's shape and transparency but replaces its color
            // with the primary color.
            val imageDrawable = ContextCompat.getDrawable(imageButton.context, R.drawable.st_swipe_up_image_bg)?.apply {
                setColorFilter(PorterDuffColorFilter(swipeActionLayer.primaryColor.value, PorterDuff.Mode.SRC_IN))
            }
            imageButton.setImageDrawable(imageDrawable)
            setOnTouchListener(imageButton)

            // This is the integer form of the padding rule used by the button variants. An
            // unmeasured height of 0 gives 0, so the dimension wins; a height of 2 or more gives
            // at least 200 pixels of side padding.
            val legacyPaddings = 200 * (measuredHeight / 2)

            imageButton.background = getStartDrawable()
            // All four sides use the left-padding dimension as their base, and left and right may
            // grow to legacyPaddings.
            imageButton.setPadding(
                max(resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding), legacyPaddings),
                resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding),
                max(resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding), legacyPaddings),
                resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding)
            )

            // Measuring image button
            val actionTextItem = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            actionTextItem.gravity = Gravity.CENTER_HORIZONTAL

            actionTextItem.topMargin = (safeFrame.sizeHeight * topMarginRatio).toInt()
            actionTextItem.bottomMargin = (safeFrame.sizeHeight * bottomMarginRatio).toInt()

            addView(
                imageButton,
                actionTextItem
            )

            // The button stays hidden until the slide-in listener shows it. It rises from 200
            // pixels below over 800 ms after a 300 ms delay, from 300 to 1100 ms. When the rise
            // ends, the background crossfade starts and the tint moves from primary to secondary
            // over 600 ms. The bob waits its 600 ms delay and then loops from 1700 ms.
            if (animate) {
                imageButton.visibility = GONE
                val colors = arrayOf(getStartDrawable(), getEndDrawable())
                val transition = TransitionDrawable(colors)

                imageButton.background = transition
                val normalToTop =
                    ObjectAnimator.ofFloat(
                        imageButton,
                        "translationY",
                        200f,
                        0f
                    ).apply {
                        duration = 800
                        startDelay = 300
                        interpolator = DecelerateInterpolator()
                        addListener(TransitionEndListener(this@RoundedImageSwipeActionView, transition))
                    }

                val buttonScaleUpDown =
                    ObjectAnimator.ofFloat(
                        imageButton,
                        "translationY",
                        0f,
                        -15f
                    ).apply {
                        startDelay = 600
                        duration = 600
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    }

                val start = swipeActionLayer.secondaryColor.value
                val end = swipeActionLayer.primaryColor.value
                // Animates ImageView.setColorFilter(int) with ArgbEvaluator, so the tint blends
                // from primary to secondary instead of stepping through raw int values.
                val textColorCross =
                    ObjectAnimator.ofInt(
                        imageButton,
                        "colorFilter",
                        end,
                        start
                    ).apply {
                        setEvaluator(ArgbEvaluator())
                        duration = 600
                    }

                val animatorSet = AnimatorSet()
                runningAnimatorSet = animatorSet
                with(animatorSet) {
                    // The bob and the tint start together only after the slide-in ends. The bob
                    // repeats forever, so the set never ends on its own.
                    play(normalToTop).before(buttonScaleUpDown)
                    play(buttonScaleUpDown).with(textColorCross)
                    start()
                }
            } else {
                // The static variant shows the button at once and runs the shorter intro instead.
                playIntroAnimation()
            }
        }

        /**
         * Custom logic for intro animation of the rounded image button
         */
        fun playIntroAnimation() {
            // Counting from this call, the background crossfade and the tint change both run from
            // 600 to 1200 ms, then the bob loops from 1200 ms.
            val colors = arrayOf(getStartDrawable(), getEndDrawable())
            val transition = TransitionDrawable(colors)

            imageButton.background = transition

            // The crossfade is posted to the main looper rather than chained in the set, so
            // cancelling runningAnimatorSet does not stop it.
            Handler(Looper.getMainLooper()).postDelayed({
                transition.startTransition(600)
            }, 600)

            val buttonScaleUpDown =
                ObjectAnimator.ofFloat(
                    imageButton,
                    "translationY",
                    0f,
                    -15f
                ).apply {
                    duration = 600
                    startDelay = 1200
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }

            val start = swipeActionLayer.secondaryColor.value
            val end = swipeActionLayer.primaryColor.value
            val textColorCross =
                ObjectAnimator.ofInt(
                    imageButton,
                    "colorFilter",
                    end,
                    start
                ).apply {
                    setEvaluator(ArgbEvaluator())
                    duration = 600
                    startDelay = 600
                }

            val animatorSet = AnimatorSet()
            runningAnimatorSet = animatorSet
            with(animatorSet) {
                play(buttonScaleUpDown).with(textColorCross)
                start()
            }
        }

        /**
         * Gives the same faint start and solid end pair as the button variants, but from the
         * rounded button resource. Both are mutated copies, so each TransitionDrawable gets its
         * own pair.
         */
        private fun getStartDrawable(): Drawable {
            return (ContextCompat.getDrawable(context, R.drawable.st_swipe_up_rounded_button)?.mutate() as GradientDrawable).apply {
                setColor(swipeActionLayer.secondaryColor.value)
                alpha = 50
                setStroke(
                    4,
                    swipeActionLayer.startBorderColor().value
                )
            }
        }

        private fun getEndDrawable(): Drawable {
            return (ContextCompat.getDrawable(context, R.drawable.st_swipe_up_rounded_button)?.mutate() as GradientDrawable).apply {
                setColor(swipeActionLayer.primaryColor.value)
                setStroke(
                    4,
                    swipeActionLayer.endBorderColor().value
                )
            }
        }

        /**
         * Shows the button when the slide-in starts and begins the 600 ms background crossfade
         * when it ends, so the color change follows the motion.
         */
        private inner class TransitionEndListener(
            val target: View,
            val transition: TransitionDrawable
        ) : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                imageButton.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                transition.startTransition(600)
            }
        }
    }

    /**
     * Swipe up implementation for button and image
     */
    private inner class ButtonSwipeActionView(private val animate: Boolean = true) : SwipeActionView(context) {
        /**
         * Margins as fractions of the safe frame: the button has 1.25% of height above and 1.5%
         * below, the image 0.45% of height above, and the button 5% of width on each side. A 1000
         * pixel tall frame gives 12, 15 and 4 pixels after truncation.
         */
        private val topMarginRatio = .0125f
        private val imageTopMarginRatio = .0045f
        private val bottomMarginRatio = .015f
        private val horizontalMarginRatio = .05f

        /**
         * Instantiation of the action button element
         */
        private val actionButton: AppCompatButton by lazy {
            AppCompatButton(context).apply {
                isAllCaps = false
                isSingleLine = true
                gravity = Gravity.CENTER
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                ellipsize = TextUtils.TruncateAt.END
                elevation = 0f
            }
        }

        /**
         * Instantiation of the arrow's imageView element
         */
        private val imageView: ImageView by lazy {
            ImageView(context).apply {
                adjustViewBounds = true
                // This variant uses its own image drawable, and applySafeFrame sets the image's
                // height from its own dimension resource.
                setImageResource(R.drawable.st_swipe_up_button)
            }
        }

        /**
         * Prepare action text layout of the swipe layer including colors, border cases and animation
         */
        override fun applySafeFrame(safeFrame: SafeFrame) {
            // Sizing matches SlideArrowSwipeActionView: the button is 6% of frame height and its
            // text 75% of half that height, so a 1000 pixel frame gives 22.5 pixel text.
            val totalHeight = 0.06 * safeFrame.sizeHeight
            val buttonHeight = totalHeight.toInt()
            val legacyTextSize = ((buttonHeight / 2).toFloat() * .75)
            imageView.setColorFilter(swipeActionLayer.primaryColor.value)
            setOnTouchListener(imageView)

            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, legacyTextSize.toFloat())
            actionButton.text = swipeActionLayer.text
            actionButton.typeface = peltedorTheme.defaultTypeface
            actionButton.setTextStyle(
                swipeActionLayer.isBold,
                swipeActionLayer.textStyle
            )
            setOnTouchListener(actionButton)
            actionButton.setTextColor(swipeActionLayer.primaryColor.value)

            // Same padding rule as the slide-arrow variant: with measuredHeight at 0, the
            // dimension resources decide the side padding.
            val legacyPaddings = 200f * (measuredHeight / 2)

            actionButton.background = getStartDrawable()
            actionButton.setPadding(
                max(resources.getDimensionPixelSize(R.dimen.st_button_action_bg_left_padding), legacyPaddings.toInt()),
                resources.getDimensionPixelSize(R.dimen.st_swipe_action_bg_top_padding),
                max(
                    resources.getDimensionPixelSize(R.dimen.st_button_action_bg_right_padding),
                    legacyPaddings.toInt()
                ),
                resources.getDimensionPixelSize(R.dimen.st_swipe_action_bg_bottom_padding)
            )

            // Measuring image view
            val imageViewItem = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimension(R.dimen.st_swipe_action_button_image_height).toInt()
            )
            imageViewItem.topMargin = (safeFrame.sizeHeight * imageTopMarginRatio).toInt()
            imageViewItem.gravity = Gravity.CENTER_HORIZONTAL
            addView(
                imageView,
                imageViewItem
            )

            // Measuring actionButton
            val actionTextItem = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                buttonHeight
            )
            actionTextItem.gravity = Gravity.CENTER_HORIZONTAL
            actionTextItem.leftMargin = (safeFrame.sizeWidth * horizontalMarginRatio).toInt()
            actionTextItem.rightMargin = (safeFrame.sizeWidth * horizontalMarginRatio).toInt()
            actionTextItem.topMargin = (safeFrame.sizeHeight * topMarginRatio).toInt()
            actionTextItem.bottomMargin = (safeFrame.sizeHeight * bottomMarginRatio).toInt()

            addView(
                actionButton,
                actionTextItem
            )
            // Animation
            if (animate) {
                // Both views start hidden; listeners on the slide-in and on the image's rise show
                // them.
                actionButton.visibility = GONE
                imageView.visibility = GONE

                val bottomToNormal =
                    ObjectAnimator.ofFloat(
                        actionButton,
                        "translationY",
                        200f,
                        0f
                    ).apply {
                        // The slide-in runs from 300 to 1100 ms. Then the rise, fade-in, text
                        // color and first width scale run from 1700 to 2300 ms, and the drop with
                        // the second scale from 2300 to 2900 ms. After that the button bob and the
                        // image's back-and-forth loop forever from 2900 ms; this bob has no delay
                        // of its own.
                        duration = 800
                        startDelay = 300
                        interpolator = DecelerateInterpolator()
                        addListener(ShowOtherTargetOnStartListener(this@ButtonSwipeActionView))
                    }

                val buttonScaleUpDown =
                    ObjectAnimator.ofFloat(
                        actionButton,
                        "translationY",
                        0f,
                        -12.5f
                    ).apply {
                        duration = 600
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    }

                val colors = arrayOf(getStartDrawable(), getEndDrawable())
                val transition = TransitionDrawable(colors)
                actionButton.background = transition

                val start = swipeActionLayer.secondaryColor.value
                val end = swipeActionLayer.primaryColor.value
                val textColorCross =
                    ObjectAnimator.ofInt(
                        actionButton,
                        "textColor",
                        end,
                        start
                    ).apply {
                        setEvaluator(ArgbEvaluator())
                        startDelay = 600
                        duration = 600
                    }

                // With a 1000 pixel frame this is 12.5 pixels. The image rises from 12.5 below its
                // place to 5 above, drops to 70% of the distance (8.75), and then loops between
                // 8.75 and -5.
                val imageViewBottomToUpMargin = this@SwipeUpLayerView.safeFrame.sizeHeight * topMarginRatio
                val imageViewBottomUp =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "translationY",
                        imageViewBottomToUpMargin.toFloat(),
                        -5f
                    ).apply {
                        duration = 600
                        startDelay = 600
                        // Starts the background crossfade and shows the image as the rise begins.
                        addListener(TransitionStartListener4(transition, this@ButtonSwipeActionView))
                    }

                val imageViewUpToBottom =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "translationY",
                        -5f,
                        (imageViewBottomToUpMargin * .7).toFloat()
                    ).apply {
                        duration = 600
                        addListener(TargetTranslationListener(this@ButtonSwipeActionView))
                    }

                // Both of these animate scaleX. The image widens from 40% to 80% during the rise
                // and from 80% to 110% during the drop, then stays at 110% because neither
                // repeats.
                val scaleDown =
                    ObjectAnimator.ofFloat(imageView, "scaleX", 0.4f, 0.8f)
                        .apply {
                            startDelay = 600
                            duration = 600
                        }

                val scaleUp =
                    ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 1.1f)
                        .apply {
                            duration = 600
                        }

                val alphaAnimation =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "alpha",
                        0f,
                        1f
                    ).apply {
                        startDelay = 600
                        duration = 600
                    }

                val imageViewBackToNormal =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "translationY",
                        (imageViewBottomToUpMargin * .7).toFloat(),
                        -5f
                    ).apply {
                        duration = 600
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    }

                val animatorSet = AnimatorSet()
                runningAnimatorSet = animatorSet
                with(animatorSet) {
                    // Chains four stages: slide-in, rise group, drop with the second scale, then
                    // the endless bob and loop. Each play call anchors on an animator already in
                    // the set, so the run order follows these dependencies rather than the order
                    // of the lines.
                    play(bottomToNormal).before(imageViewBottomUp)
                    play(imageViewBottomUp).with(alphaAnimation).with(textColorCross).with(scaleDown)
                    play(imageViewBottomUp).before(imageViewUpToBottom)
                    play(imageViewUpToBottom).with(scaleUp)
                    play(buttonScaleUpDown).after(imageViewUpToBottom)
                    play(buttonScaleUpDown).with(imageViewBackToNormal)
                    start()
                }
            } else {
                // The button is visible at once, and the image stays hidden until the rise
                // listener shows it. The rise group runs from 600 to 1200 ms, the drop from 1200
                // to 1800 ms, and the loop from 1800 ms.
                imageView.visibility = GONE

                val buttonScaleUpDown =
                    ObjectAnimator.ofFloat(
                        actionButton,
                        "translationY",
                        0f,
                        -12.5f
                    ).apply {
                        duration = 600
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    }

                val colors = arrayOf(getStartDrawable(), getEndDrawable())
                val transition = TransitionDrawable(colors)

                actionButton.background = transition
                val start = swipeActionLayer.secondaryColor.value
                val end = swipeActionLayer.primaryColor.value
                val textColorCross =
                    ObjectAnimator.ofInt(
                        actionButton,
                        "textColor",
                        end,
                        start
                    ).apply {
                        setEvaluator(ArgbEvaluator())
                        startDelay = 600
                        duration = 600
                    }

                val imageViewBottomToUpMargin = this@SwipeUpLayerView.safeFrame.sizeHeight * topMarginRatio
                val imageViewBottomUp =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "translationY",
                        imageViewBottomToUpMargin.toFloat(),
                        -5f
                    ).apply {
                        duration = 600
                        startDelay = 600
                        addListener(TransitionStartListener2(transition, this@ButtonSwipeActionView))
                    }

                val imageViewUpToBottom =
                    ObjectAnimator.ofFloat(
                        imageView,
                        "translationY",
                        -5f,
                        (imageViewBottomToUpMargin * .7).toFloat()
                    ).apply {
                        duration = 600
                        // Shows the image when the drop starts; the rise listener has already made
                        // it visible by then.
                        addListener(ShowTargetOnStartListener(this@ButtonSwipeActionView))
                    }

                val scaleDown = ObjectAnimator.ofFloat(imageView, "scaleX", 0.4f, 0.8f).apply {
                    startDelay = 600
                    duration = 600
                }

                val scaleUp = ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 1.1f).apply {
                    duration = 600
                }

                val alphaAnimation = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1.2f).apply {
                    startDelay = 600
                    duration = 600
                }

                val imageViewBackToNormal = ObjectAnimator.ofFloat(
                    imageView,
                    "translationY",
                    (imageViewBottomToUpMargin * .7).toFloat(),
                    -5f
                ).apply {
                    duration = 600
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }

                val animatorSet = AnimatorSet()
                runningAnimatorSet = animatorSet
                with(animatorSet) {
                    // Same chain as the animated branch minus the slide-in, so it starts at the
                    // rise group.
                    play(imageViewBottomUp).with(alphaAnimation).with(textColorCross).with(scaleDown)
                    play(imageViewBottomUp).before(imageViewUpToBottom)
                    play(imageViewUpToBottom).with(scaleUp)
                    play(buttonScaleUpDown).after(imageViewUpToBottom)
                    play(buttonScaleUpDown).with(imageViewBackToNormal)
                    start()
                }
            }
        }

        /**
         * Gives the same faint start and solid end backgrounds as the slide-arrow variant, built
         * from the same resource.
         */
        private fun getStartDrawable(): Drawable {
            return (ContextCompat.getDrawable(context, R.drawable.st_swipe_button_action_bg)?.mutate() as GradientDrawable).apply {
                setColor(swipeActionLayer.secondaryColor.value)
                alpha = 50
                setStroke(
                    4,
                    swipeActionLayer.startBorderColor().value
                )
            }
        }

        private fun getEndDrawable(): Drawable {
            return (ContextCompat.getDrawable(context, R.drawable.st_swipe_button_action_bg)?.mutate() as GradientDrawable).apply {
                setColor(swipeActionLayer.primaryColor.value)
                setStroke(
                    4,
                    swipeActionLayer.endBorderColor().value
                )
            }
        }

        /**
         * Shows the action button as soon as its slide-in starts.
         */
        private inner class ShowOtherTargetOnStartListener(
            val target: View,
        ) : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                actionButton.visibility = VISIBLE
            }
        }

        private inner class TargetTranslationListener(val target: View) : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                imageView.visibility = VISIBLE
            }
        }

        private inner class ShowTargetOnStartListener(val target: View) : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                imageView.visibility = VISIBLE
            }
        }

        private inner class TransitionStartListener2(val transition: TransitionDrawable, val target: View) :
            BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                transition.startTransition(600)
                imageView.visibility = VISIBLE
            }
        }

        private inner class TransitionStartListener4(val transition: TransitionDrawable, val target: View) :
            BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                transition.startTransition(600)
                imageView.visibility = VISIBLE
            }
        }
    }

    /**
     * Animator listener with empty default callbacks; subclasses handle the animation start
     */
    private abstract inner class BaseAnimatorListener : Animator.AnimatorListener {
        /**
         * Implements the three callbacks that the listeners here leave empty. onAnimationStart
         * stays abstract, so each subclass must provide it, and subclasses may still override
         * onAnimationEnd, as TransitionEndListener does.
         */
        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }
}
