/*
 * Each invocation builds a new BlurView on the stored context, with no further setup.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import com.fentavio.peltedor.util.ui.blur.BlurView

internal class BlurViewFactory(private val context: Context) : () -> BlurView {
    override fun invoke(): BlurView =
        BlurView(context)
}
