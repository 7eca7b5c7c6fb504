/*
 * Each call builds a centered AppCompatTextView with a generated id that always reserves two
 * lines, ellipsizes overflow at the end and is styled by ViewStyler last.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import viewstyle.ViewStyler

internal class TitleTextViewFactory(private val context: Context): () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView =
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            // minLines equal to maxLines keeps the height fixed even for a one-line title.
            minLines = 2
            maxLines = 2
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
            ViewStyler.applyStyle(this)
        }
}
