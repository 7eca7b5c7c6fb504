/*
 * Compose Easing that delegates to Android's OvershootInterpolator with tension 4, so output rises
 * past 1 before settling at 1.
 */
package com.dornerio.tbapp.userprofile.edit

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing

object OvershootEasing : Easing {
    override fun transform(f: Float): Float =
        OvershootInterpolator(4f).getInterpolation(f)
}
