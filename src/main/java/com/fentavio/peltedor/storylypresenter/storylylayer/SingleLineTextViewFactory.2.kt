/*
 * Creates a TextView limited to one line that ends in an ellipsis when the text is too long.
 * Unlike most factories here, it gives the view no id.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

class SingleLineTextViewFactory(private val context: Context) :
    () -> View {
    override fun invoke(): View {
        return TextView(context).apply {
            maxLines = 1
            minLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}
