// Stand-in for the renamed story SDK: its question layer, a text box with a send button and the story's previous/next views; h_2 is its obfuscated name.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.fentavio.peltedor.util.ui.StoryEditText

typealias h_2 = StoryLayer

open class StoryLayer(context: Context) : BaseLayerView(context) {

    var isAnimating = false

    /** The text box's line cap. */
    var maxLines = 4

    val container = FrameLayout(context)
    val input = StoryEditText(context)
    private val sendButton = View(context)
    private val prevView = View(context)
    private val nextView = View(context)

    var onUserInteractionEnded: () -> Unit = {}

    init {
        container.addView(input)
        container.addView(sendButton)
        addView(container)
        addView(prevView)
        addView(nextView)
    }

    fun getFocusView(): View = input
    fun getPrevView(): View = prevView
    fun getNextView(): View = nextView

    fun showSendButton() {
        sendButton.visibility = View.VISIBLE
    }

    fun hideSendButton() {
        sendButton.visibility = View.GONE
    }

    fun clearInputFocus() {
        input.post(ClearFocusRunnable(this))
    }

    // The obfuscated accessors that the layer's animation listener calls.
    companion object {
        fun A(layer: StoryLayer) {
            layer.isAnimating = true
        }

        fun w(layer: StoryLayer): View = layer.container
        fun s(layer: StoryLayer): View = layer.input
        fun q(layer: StoryLayer): View = layer.input
    }
}
