/*
 * Creates a start-aligned TextView with a fresh id that shows one or two lines ending in an
 * ellipsis and is 30 to 145 dp wide. styleMultilineText is applied last, after these settings.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import util.dpToPxInt
import util.styleMultilineText

internal class MultilineTextViewFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        val textView = TextView(context)
        textView.id = View.generateViewId()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxLines = 2
        textView.minLines = 1
        // This minimum height is in raw pixels, unlike the widths, which are converted from dp.
        textView.minHeight = 20
        textView.minWidth = 30.dpToPxInt().toInt()
        textView.maxWidth = 145.dpToPxInt().toInt()
        textView.setHorizontallyScrolling(false)
        textView.gravity = Gravity.START
        textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        styleMultilineText(textView)
        return textView
    }
}
