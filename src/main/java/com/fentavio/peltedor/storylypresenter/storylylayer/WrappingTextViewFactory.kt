/*
 * Each call builds a centered AppCompatTextView with a generated id that grows from one to two
 * lines, ellipsizes beyond that and is styled by ViewStyler last.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import viewstyle.ViewStyler

internal class WrappingTextViewFactory(private val context: Context): () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView =
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            // Unlike the title factory, short text takes one line instead of reserving two.
            minLines = 1
            maxLines = 2
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
            ViewStyler.applyStyle(this)
        }
}
