/*
 * Describes one view to render: its UiType, optional style, text, image, icon and product
 * references, plus gravity, margins, lesson count and highlighter settings.
 */
package com.dornerio.tbapp.models.masterclassmodule

import android.print.PrintAttributes
import android.view.Gravity
import androidx.annotation.Keep

@Keep
data class StyleableViewModel(
        val view: UiType,
        val styleId: String? = null,
        val stringId: String? = null,
        val gravity: Int = Gravity.LEFT,
        var lessonCount: Int = 0,
        var appendString: String = "",
        var imageUrl: String? = null,
        val productId: String?=null,
        val margins: PrintAttributes.Margins=PrintAttributes.Margins.NO_MARGINS,
        val imgRes:Int?=null,
        val showVerticalHighlighter:Boolean=false
)
