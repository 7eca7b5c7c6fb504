// Stand-in for the renamed story SDK: a see-through layer with a start and an end button.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View

open class TransparentLayer(context: Context) : BaseLayerView(context) {

    var isInteractive = true
    private val startButton: View = PrimaryButtonFactory(context).invoke()
    private val endButton: View = SecondaryButtonFactory(context).invoke()

    init {
        addView(startButton)
        addView(endButton)
    }

    fun getStartButton(): View = startButton
    fun getEndButton(): View = endButton
}
