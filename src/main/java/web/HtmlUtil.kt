package web

import android.content.Context
import app.webview.WebViewStyles

/**
 * Wraps an HTML fragment into a page for a WebView: the given body tag opens the body, and with
 * customCSSRequired a style block sets the text and background colours of the light or dark theme.
 */
object HtmlUtil {

    fun getStyledHtml(
        context: Context,
        html: String,
        bodyTag: String,
        customCSSRequired: Boolean,
        isDark: Boolean
    ): String {
        val style = if (customCSSRequired) {
            WebViewStyles.loadThemeColors(context)
            val textColor = if (isDark) "#FFFFFF" else WebViewStyles.textColor
            "<style>body { color: $textColor; background-color: transparent; font-size: 14px; }</style>"
        } else {
            ""
        }
        return "<html><head>$style</head>$bodyTag$html</body></html>"
    }
}
