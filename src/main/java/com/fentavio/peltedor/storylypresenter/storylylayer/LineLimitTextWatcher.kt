/*
 * After each edit, removes the character before the cursor if the field exceeds the layer's line
 * limit, then shows the send button only while text remains.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.text.Editable
import android.text.TextWatcher
import com.fentavio.peltedor.util.ui.StoryEditText

internal class LineLimitTextWatcher(
    private val editText: StoryEditText,
    private val layer: StoryLayer
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (editText.lineCount > this.layer.maxLines) {
            // With a collapsed cursor at 12, this deletes the range 11..12, the character just
            // before the cursor.
            s?.delete(editText.selectionEnd - 1, editText.selectionStart)
        }
        if ((editText.text?.length ?: 0) > 0) {
            layer.showSendButton()
        } else {
            layer.hideSendButton()
        }
    }
}
