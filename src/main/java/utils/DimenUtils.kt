package utils

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Text helpers of the announcement cards: a message may carry HTML and links, so it is shown
 * formatted, with its web links clickable. An empty message leaves the view's text as it is.
 */
object DimenUtils {

    fun applyText(textView: TextView, context: Context, text: String?) {
        if (text.isNullOrEmpty()) return
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setFormattedText(textView: TextView, context: Context, text: String?) = applyText(textView, context, text)

    /** Shows [text] with its HTML markup, e.g. the bold counts in the pass sheet's header. */
    fun setHtmlText(textView: TextView, text: String) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
