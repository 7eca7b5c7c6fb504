/*
 * An empty listener like NoOpAnimationListener: all three animation callbacks do nothing.
 */
package com.dornerio.tbapp.android.blog.category

import android.view.animation.Animation

class NoOpAnimationListenerTwo internal constructor() : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
