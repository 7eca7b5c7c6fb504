/*
 * Each call builds a LinearLayout stacking children vertically; unlike the other factories it
 * assigns no generated id.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.widget.LinearLayout

internal class VerticalLinearLayoutFactory(private val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
}
