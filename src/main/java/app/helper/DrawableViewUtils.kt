/*
 * Static helpers that recolour a drawable from a color resource, read a color value from the
 * current theme, and set a view's padding given in dp. Each method takes the Context it needs and
 * keeps no state between calls.
 */
package app.helper

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

class DrawableViewUtils {

    companion object {

        fun applyColor(context: Context, drawable: Drawable, colorRes: Int) {
            // Only these three drawable kinds are recoloured. Any other Drawable subclass matches
            // no branch and is left unchanged, without error.
            when (drawable) {
                is ShapeDrawable -> drawable.apply { paint.color = ContextCompat.getColor(context, colorRes) }
                is GradientDrawable -> drawable.setColor(ContextCompat.getColor(context, colorRes))
                is ColorDrawable -> drawable.color = ContextCompat.getColor(context, colorRes)
            }
        }

        fun resolveThemeColor(context: Context, @AttrRes attr: Int): Int {

            val typedValue = TypedValue()
            // Passing true follows attribute references to the final value. The Boolean result is
            // ignored, so for an attribute missing from the theme the method still returns
            // whatever typedValue.data holds.
            context.theme.resolveAttribute(attr, typedValue, true)
            return typedValue.data
        }

        fun setPaddingDp(context: Context, view: View, left: Int, top: Int, right: Int, bottom: Int) {
            // Density is pixels per dp, and toInt truncates. At density 2.75, 16 dp gives 44 px
            // and 5 dp gives 13.75, which becomes 13 px.
            val scale = context.resources.displayMetrics.density
            view.setPadding(
                (left * scale).toInt(),
                (top * scale).toInt(),
                (right * scale).toInt(),
                (bottom * scale).toInt()
            )
        }
    }

}
