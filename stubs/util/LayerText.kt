// Stand-in for the renamed story SDK: its text helpers for the layers.
package util

import android.content.Context
import android.graphics.Typeface
import android.view.accessibility.AccessibilityManager
import android.widget.TextView

/** Keeps the typeface, with the given style, made bold when isBold. */
fun TextView.setTextStyle(isBold: Boolean, textStyle: Int) {
    setTypeface(typeface, if (isBold) textStyle or Typeface.BOLD else textStyle)
}

fun isAccessibilityEnabled(context: Context): Boolean =
    (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
