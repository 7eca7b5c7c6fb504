package com.dornerio.tbapp.userprofile.edit

import android.view.animation.OvershootInterpolator
import unnamed.`l2$c0`

/**
 * Overshoot tension 4 makes the curve pass its target before settling back.
 */
object OvershootEasing : `l2$c0` {
    override fun a(f: Float): Float =
        OvershootInterpolator(4f).getInterpolation(f)
}
