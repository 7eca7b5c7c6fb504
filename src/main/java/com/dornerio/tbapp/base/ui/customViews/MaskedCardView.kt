/*
 * Clips a Material card's drawing to the outline described by its shape appearance. The shape
 * model builder is made once from the view's attributes at construction. Each size change turns
 * that model into a path fitted to the new bounds, and each draw clips the canvas to that path
 * before the card paints itself.
 */
package com.dornerio.tbapp.base.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider

class MaskedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {


    @SuppressLint("RestrictedApi")
    private val maskDrawer: ShapeAppearancePathProvider = ShapeAppearancePathProvider()

    private val clipPath: Path = Path()
    private val maskBuilder: ShapeAppearanceModel.Builder

    /**
     * Left and top stay 0 and only right and bottom change, so the clip path always starts at the
     * view's own origin.
     */
    private val bounds =  RectF(0f, 0f, 0f, 0f)

    init {
        maskBuilder = ShapeAppearanceModel.builder(
            context,
            attrs,
            defStyleAttr,
            com.google.android.material.R.style.Widget_MaterialComponents_CardView,
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    @SuppressLint("RestrictedApi")
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        bounds.right = width.toFloat()
        bounds.bottom = height.toFloat()
        // The interpolation of 1f asks for the full shape; the result is written into clipPath,
        // which onDraw reads on every later draw.
        maskDrawer.calculatePath(maskBuilder.build(), 1f, bounds, clipPath)
        super.onSizeChanged(width, height, oldWidth, oldHeight)
    }


}
