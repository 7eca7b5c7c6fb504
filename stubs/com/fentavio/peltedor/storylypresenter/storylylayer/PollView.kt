// Stand-in for the renamed story SDK: the poll layer, two option labels and a live marker; its state says which labels the result shows.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.TextView

open class PollView(context: Context) : BaseLayerView(context) {

    enum class PollState { Left, Right, Both }

    val live = View(context)
    val leftLabel = TextView(context)
    val rightLabel = TextView(context)

    /** How far the result animation moves the labels, in pixels. */
    var duration = 0

    init {
        addView(live)
        addView(leftLabel)
        addView(rightLabel)
    }
}
