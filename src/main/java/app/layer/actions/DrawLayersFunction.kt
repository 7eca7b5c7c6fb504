/*
 * Draws each layer's current bitmap onto one canvas, in list order, so later layers paint over
 * earlier ones. The margins in each layer's layout params give the offset.
 */
package app.layer.actions

import android.graphics.Canvas
import android.view.ViewGroup
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView

internal class DrawLayersFunction(private val canvas: Canvas) : (List<BaseLayerView>) -> Unit {
    override fun invoke(layers: List<BaseLayerView>) {
        layers.forEach {
            // A layer with no bitmap yet is skipped, and the rest are still drawn.
            val layerBitmap = it.currentBitmap ?: return@forEach
            // For example, leftMargin 24 and topMargin 40 draw the bitmap at (24f, 40f). Layout
            // params without margins place it at (0f, 0f). The null paint draws it unfiltered.
            canvas.drawBitmap(
                layerBitmap,
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin?.toFloat() ?: 0f,
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f,
                null
            )
        }
    }
}
