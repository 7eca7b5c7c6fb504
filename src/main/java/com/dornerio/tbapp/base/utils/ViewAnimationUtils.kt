/*
 * Two mechanisms are used. Fades, slides and expand/collapse use view Animations, which change
 * only how the view is drawn, so each helper sets visibility itself: before starting (fadeIn,
 * slide_up, expandTo) or when the animation ends (fadeOut, collapseFrom). Expand and collapse also
 * rewrite layoutParams.height on every frame, and their length grows with the view's height in dp
 * times msPerDp. Rotation and progress use ObjectAnimator or ViewPropertyAnimator, which change
 * the real property values.
 */
package com.dornerio.tbapp.base.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import android.widget.ProgressBar
import com.airbnb.lottie.LottieAnimationView

/**
 * Small view animations: state views (no network, server error) fading or sliding in, sections
 * expanding and collapsing, arrows turning and progress bars filling. A null view is ignored.
 */
object ViewAnimationUtils {

    /**
     * This is the shared length in ms. fadeIn and fadeOut take it as an Int default, and
     * rotateArrowSlow and animateProgress double it to 600 ms.
     */
    private const val DEFAULT_DURATION = 300L

    /** Makes the view visible, fading it in. */
    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View?, listener: Animation.AnimationListener? = null, duration: Int = DEFAULT_DURATION.toInt()) {
        view ?: return
        // Visibility is set before starting, because an AlphaAnimation does not change visibility
        // and a GONE view would stay hidden.
        view.visibility = View.VISIBLE
        view.startAnimation(AlphaAnimation(0f, 1f).apply {
            this.duration = duration.toLong()
            setAnimationListener(listener)
        })
    }

    /** Fades the view out and then hides it. */
    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View?, listener: Animation.AnimationListener? = null, duration: Int = DEFAULT_DURATION.toInt()) {
        view ?: return
        // This starts from fadeOutDefault's 300 ms animation and replaces its duration with the
        // argument.
        view.startAnimation(fadeOutDefault(view).apply {
            this.duration = duration.toLong()
            // This wrapper forwards every callback to the caller's listener, but it sets GONE
            // before onAnimationEnd. Without that, the view would be drawn fully opaque again once
            // the alpha animation finishes.
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) { listener?.onAnimationStart(animation) }
                override fun onAnimationRepeat(animation: Animation?) { listener?.onAnimationRepeat(animation) }
                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.GONE
                    listener?.onAnimationEnd(animation)
                }
            })
        })
    }

    /** A fade-out animation for the caller to start. */
    @JvmStatic
    fun fadeOutDefault(view: View?): Animation = AlphaAnimation(1f, 0f).apply { duration = DEFAULT_DURATION }

    /** Fades a view in that its caller has already shown; its visibility stays as it is. */
    @JvmStatic
    fun fadeInIfPresent(view: View?) { view?.startAnimation(AlphaAnimation(0f, 1f).apply { duration = DEFAULT_DURATION }) }

    /**
     * animateView, showWithAnimation, animateIn and animate all call fadeIn with no listener and
     * the 300 ms default.
     */
    @JvmStatic
    fun animateView(view: View?) = fadeIn(view)

    @JvmStatic
    fun showWithAnimation(view: View?) = fadeIn(view)

    @JvmStatic
    fun animateIn(view: View?) = fadeIn(view)

    @JvmStatic
    fun animate(view: View?) = fadeIn(view)

    /** Makes the view visible, sliding it up from below. */
    @JvmStatic
    fun slide_up(view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
        // The view moves vertically from one full height of itself below its place
        // (RELATIVE_TO_SELF 1f) up to its place (0f), and it does not move horizontally.
        view.startAnimation(TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply { duration = DEFAULT_DURATION })
    }

    @JvmStatic
    fun playAnimation(view: LottieAnimationView?) {
        view?.playAnimation()
    }

    private fun measuredHeight(view: View, widthSpec: Int): Int {
        // The height is measured as UNSPECIFIED so the view reports the height its content needs,
        // not its current, possibly collapsed, height.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    /** Grows the view from no height to its full height; msPerDp sets the speed. */
    private fun expandTo(view: View, widthSpec: Int, listener: Animation.AnimationListener?, msPerDp: Int) {
        val target = measuredHeight(view, widthSpec)
        // The layout height is cut to one pixel before the view is shown, so it appears closed and
        // then grows on each frame.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // On the final frame the height goes back to WRAP_CONTENT instead of staying fixed
                // at target, so the view can still follow later content changes.
                view.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (target * interpolatedTime).toInt()
                view.requestLayout()
            }

            // This declares that the animation changes the view's bounds, since each frame
            // requests a new layout.
            override fun willChangeBounds() = true
        }
        // The speed is constant per dp. For example, 300 px at density 2 is 150 dp, which takes
        // 150 ms with msPerDp 1 and 450 ms with msPerDp 3. The dp count is truncated before
        // multiplying.
        animation.duration = (target / view.resources.displayMetrics.density).toLong() * msPerDp
        animation.setAnimationListener(listener)
        view.startAnimation(animation)
    }

    /** Shrinks the view to no height, then hides it; msPerDp sets the speed. */
    private fun collapseFrom(view: View, listener: Animation.AnimationListener?, msPerDp: Int) {
        // The collapse starts from the last measured height, not from layoutParams.
        val initial = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // The last frame hides the view instead of setting height 0. layoutParams.height
                // keeps its last small value, which expandTo overwrites with 1.
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = initial - (initial * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds() = true
        }
        animation.duration = (initial / view.resources.displayMetrics.density).toLong() * msPerDp
        animation.setAnimationListener(listener)
        view.startAnimation(animation)
    }

    private fun matchParentWidthSpec(view: View): Int {
        // The view is measured against the parent's current width exactly, so wrapped text gets
        // its real height. A parent with width 0 (not laid out yet), or one that is not a View,
        // falls back to an unspecified width.
        val parentWidth = (view.parent as? View)?.width ?: 0
        return if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }

    @JvmStatic
    fun expand(view: View?) {
        view ?: return
        // Calls expandTo with no listener and msPerDp 1, so the expand takes one millisecond per
        // dp of height.
        expandTo(view, matchParentWidthSpec(view), null, 1)
    }

    @JvmStatic
    fun expandInParentWidth(view: View?) = expand(view)

    @JvmStatic
    fun expandWithStep(view: View?, listener: Animation.AnimationListener?, msPerDp: Int) {
        view ?: return
        expandTo(view, matchParentWidthSpec(view), listener, msPerDp)
    }

    @JvmStatic
    fun collapse(view: View?) {
        view ?: return
        collapseFrom(view, null, 1)
    }

    @JvmStatic
    fun collapseWithListener(view: View?, listener: Animation.AnimationListener?, msPerDp: Int) {
        view ?: return
        collapseFrom(view, listener, msPerDp)
    }

    @JvmStatic
    fun animateRotation(view: View?, from: Int, to: Int) {
        view ?: return
        // from and to are in degrees, and the rotation property itself is animated.
        ObjectAnimator.ofFloat(view, View.ROTATION, from.toFloat(), to.toFloat())
            .setDuration(DEFAULT_DURATION).start()
    }

    /** Points an expand arrow up when expanded, down when not. */
    private fun rotateArrow(view: View?, expanded: Boolean, duration: Long) {
        view ?: return
        val target = if (expanded) 180f else 0f
        // A duration of 0 sets the angle at once. Otherwise the arrow turns from its current
        // angle, so calling this again with the same state leaves it still.
        if (duration == 0L) view.rotation = target else view.animate().rotation(target).setDuration(duration).start()
    }

    @JvmStatic
    fun rotateArrow(view: View?, expanded: Boolean) = rotateArrow(view, expanded, DEFAULT_DURATION)

    @JvmStatic
    fun rotateArrowSlow(view: View?, expanded: Boolean) = rotateArrow(view, expanded, DEFAULT_DURATION * 2)

    @JvmStatic
    fun rotateArrowImmediate(view: View?, expanded: Boolean) = rotateArrow(view, expanded, 0L)

    /** Sets the bar's maximum and fills it up to progress. */
    @JvmStatic
    fun animateProgress(bar: ProgressBar?, max: Int, progress: Int) {
        bar ?: return
        bar.max = max
        // The animation always starts from 0, so every call refills the bar from empty over 600
        // ms, using the bar's progress setter by name.
        ObjectAnimator.ofInt(bar, "progress", 0, progress).setDuration(DEFAULT_DURATION * 2).start()
    }
}

/** Fades the view in; nothing happens when it is null. */
fun View?.fadeInIfPresent() = ViewAnimationUtils.fadeIn(this)
