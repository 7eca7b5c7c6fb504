/*
 * Creates a one-line TextView with a fresh id, ellipsized past 60 dp, with font padding removed
 * and the text struck through.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import util.dpToPxInt

class TitleTextViewFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val textView = TextView(context)
        textView.id = View.generateViewId()
        textView.maxLines = 1
        textView.minLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxWidth = 60.dpToPxInt().toInt()
        textView.includeFontPadding = false
        textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        textView.setLineSpacing(0f, 0f)
        // ORing in the strike-through flag keeps the paint's existing flags.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        textView.setHorizontallyScrolling(false)
        return textView
    }
}
