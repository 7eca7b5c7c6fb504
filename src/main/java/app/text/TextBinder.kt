package app.text

import android.widget.TextView

object TextBinder {
    /** Shows [text] in [view]; null shows nothing. */
    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        view.text = text.orEmpty()
    }
}
