package extensions

import android.widget.TextView
import utils.DimenUtils

/** Shows [text] with its HTML markup (the EMI reminders' bold instalment numbers). */
fun TextView.setHtmlText(text: String) = DimenUtils.setHtmlText(this, text)
