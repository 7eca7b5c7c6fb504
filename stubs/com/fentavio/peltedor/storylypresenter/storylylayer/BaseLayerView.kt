// Stand-in for the renamed story SDK: the base of its story layers, a FrameLayout that holds its layer model; the lifecycle calls do nothing unless a layer overrides them.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import app.layer.actions.SafeFrame
import peltedor.data.PeltedorLayerItem
import kotlin.math.roundToInt

abstract class BaseLayerView(context: Context) : FrameLayout(context) {

    internal lateinit var peltedorLayerItem: PeltedorLayerItem

    internal var safeFrame: SafeFrame = SafeFrame(0f to 0f, 0f to 0f)

    var onLayerLoad: () -> Unit = {}

    /** What the layer shows as a bitmap, for drawing the page into one image; none here. */
    var currentBitmap: Bitmap? = null

    internal open fun bindLayerItem(peltedorLayerItem: PeltedorLayerItem) {
        this.peltedorLayerItem = peltedorLayerItem
    }

    // Each layer overrides the one of these that it knows by its name.
    internal open fun onSafeFrame(safeFrame: SafeFrame) {}
    internal open fun applySafeFrame(safeFrame: SafeFrame) {}
    internal open fun layoutInSafeFrame(safeFrame: SafeFrame) {}

    open fun play() {}
    open fun pause() {}
    open fun resume() = play()
    open fun stop() = pause()
    open fun seekToPercent(percent: Int) {}
    open fun rewind() {}
    open fun fastForward() {}
    open fun release() {}
    open fun destroy() = release()
    open fun prepareRemoval() {}
    open fun clearEmojis() {}
    open fun removeSwipeActionViews() {}

    /** Layers with a higher index draw over the others. */
    fun setLayerIndex(index: Int) {
        z = index.toFloat()
    }

    /** Places the layer at (x, y) of its parent. */
    internal fun layoutParamsForPosition(layoutParams: LayoutParams, width: Float, height: Float, x: Float, y: Float) {
        layoutParams.leftMargin = x.roundToInt()
        layoutParams.topMargin = y.roundToInt()
    }
}
