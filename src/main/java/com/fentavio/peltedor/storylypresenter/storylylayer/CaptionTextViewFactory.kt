/*
 * Creates a new one-line caption TextView with a fresh view id on each call. Text past 75 dp is
 * cut with an end ellipsis, and font padding is removed so the text sits tight in its box.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import util.dpToPxInt

internal class CaptionTextViewFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val textView = TextView(context)
        textView.id = View.generateViewId()
        textView.maxLines = 1
        textView.minLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxWidth = 75.dpToPxInt().toInt()
        textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        textView.includeFontPadding = false
        textView.setLineSpacing(0f, 0f)
        // With horizontal scrolling off, the text stays within maxWidth, so the end ellipsis can
        // take effect.
        textView.setHorizontallyScrolling(false)
        return textView
    }
}
