package inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps what is typed into [editText] in the date form dd/MM/yyyy: digits only (at most eight),
 * with a slash put in after the day and after the month. It attaches itself when created.
 */
class InputMaskWatcher(editText: EditText) : TextWatcher {
    private var formatting = false

    init {
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.filter { it.isDigit() }.take(8)
        val formatted = buildString {
            digits.forEachIndexed { index, digit ->
                if (index == 2 || index == 4) append('/')
                append(digit)
            }
        }
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
