/*
 * Gives every AnimationListener callback an empty body, so a caller can pass a listener that
 * ignores all animation events.
 */
package com.dornerio.tbapp.android.blog.category

import android.view.animation.Animation

/**
 * No-op implementation of [android.view.animation.Animation.AnimationListener].
 */
class NoOpAnimationListener internal constructor() : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
