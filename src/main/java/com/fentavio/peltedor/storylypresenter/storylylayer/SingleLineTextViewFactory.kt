/*
 * Each call builds a centered one-line AppCompatTextView with a generated id that ends overlong
 * text with an ellipsis.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class SingleLineTextViewFactory(private val context: Context): () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView =
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            maxLines = 1
            minLines = 1
            gravity = Gravity.CENTER
            // Makes the gravity setting govern alignment, so text stays centered.
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            // Drops extra font padding so the line sits tighter vertically.
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
        }
}
