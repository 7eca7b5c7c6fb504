/*
 * Renders simple HTML in Compose. The string is parsed by HtmlCompat into Android spans, the plain
 * text is copied into an AnnotatedString, and underline, bold, italic and bold-italic spans are
 * carried over as span styles at the same offsets. Every other span is skipped.
 */
package markedtext

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Text whose HTML marks (bold, italic, underline) are shown as styles; other tags are dropped and
 * their text kept.
 */
@Composable
fun MarkedText(markedText: String, modifier: Modifier, style: TextStyle) {
    // Keyed on the input string, so the HTML is parsed again only when the text changes, not on
    // each recomposition.
    val text = remember(markedText) { toAnnotatedString(markedText) }
    Text(text, modifier, style = style)
}

private fun toAnnotatedString(markedText: String): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(markedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    return buildAnnotatedString {
        append(spanned.toString())
        // The offsets stay valid because the annotated text is exactly spanned.toString(). For
        // example, "<b>Hard</b> mode" becomes "Hard mode" with a bold span from 0 to 4, and those
        // same four characters get bold weight.
        for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
            val spanStyle = when {
                span is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                span is StyleSpan && span.style == Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                span is StyleSpan && span.style == Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                span is StyleSpan && span.style == Typeface.BOLD_ITALIC ->
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                else -> null
            } ?: continue
            addStyle(spanStyle, spanned.getSpanStart(span), spanned.getSpanEnd(span))
        }
    }
}
