/*
 * Each call builds the multi-line StoryEditText for a layer, sized from two lines up to the
 * layer's maxLines, aligned top-start and styled by ViewStyler.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import com.fentavio.peltedor.util.ui.StoryEditText
import viewstyle.ViewStyler

internal class StoryInputEditTextFactory(private val context: Context, private val layer: StoryLayer) : () -> StoryEditText {
    override fun invoke(): StoryEditText =
        StoryEditText(context).apply {
            id = View.generateViewId()
            minLines = 2
            // LineLimitTextWatcher trims against the same layer.maxLines value.
            maxLines = layer.maxLines
            gravity = Gravity.START or Gravity.TOP
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            setHorizontallyScrolling(false)
            ViewStyler.applyStyle(this)
            isCursorVisible = true
            // Focusable in touch mode so a tap can focus the field and bring up the keyboard.
            isFocusable = true
            isFocusableInTouchMode = true
            // Enter inserts a line break instead of triggering an IME action, matching the
            // multi-line input type.
            imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
}
