package html

/**
 * Turns HTML text that the server sends with its markup escaped ("&lt;p&gt;") back into markup,
 * so callers can look at and strip its tags.
 */
object HtmlFormatter {

    private val entities = linkedMapOf(
        "&lt;" to "<", "&gt;" to ">", "&quot;" to "\"", "&#39;" to "'", "&apos;" to "'",
        "&nbsp;" to "\u00a0", "&amp;" to "&"
    )

    @JvmStatic
    fun unescapeHtml(html: String?): String {
        var text = html ?: return ""
        for ((entity, char) in entities) text = text.replace(entity, char)
        return text
    }

    @JvmStatic
    fun format(html: String?): String = unescapeHtml(html)
}
