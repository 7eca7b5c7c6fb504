/*
 * Assembles a full HTML page around a content fragment: a stylesheet with theme colors, a spinner,
 * and a script that swaps the spinner for the content. buildHtml calls initColors first, then
 * buildStyleSheet, which reads the color fields. So the colors come from the latest call and are
 * shared by every caller of this singleton. The caller supplies the opening body tag and must make
 * it call stopLoading(), because the stylesheet hides the content until then.
 */
package accountblock

import android.content.Context
import androidx.core.content.ContextCompat
import app.prefs.AppPrefs
import com.dornerio.tbapp.resource_module.R

//methods to build the styled html page to present the html content accordingly

object HtmlPageBuilder {
    /**
     * Colors are kept as CSS strings. They stay null until initColors runs, and a null field
     * prints as "null" inside the stylesheet.
     */
    private var panelBackground : String? = null
    private var pageBackground : String? = null
    private var textColor: String? = null
    private var secondaryTextColor : String? = null
    private var tertiaryTextColor : String? = null
    private var dividerColor : String? = null
    private var linkColor: String? = null



    /**
     * The output order is <html>, a head with style and script, the caller's body tag, the spinner
     * div, the content wrapped in #mainContent, then the closing tags. With a null context the
     * colors are not reset and keep values from an earlier call.
     */
    fun buildHtml(context: Context?, data: String, body: String, type: String): String {
        val loaderHtml = "<div id=\"loader\" class=\"loader\"></div>" +
                "<div id= \"mainContent\" >\n" +
                data +
               "</div>\n"
        context?.let { initColors(it,type) }

          val head = "<head>" +buildStyleSheet() + buildLoaderScript() + "</head>"
        return "<html>" +head+body+loaderHtml+ "</body></html>"
    }

    /**
     * The #mainContent rule hides the content at first, and .loader draws a ring turned by the
     * spin keyframes, so only the spinner shows until stopLoading() runs.
     */
    fun buildStyleSheet(): String {

        return "<style type=\"text/css\">" +
                "li{" +
                "font-size: 15px;\n" +
                "color: $textColor" +
                ";" +
                "\n" +
                "margin-bottom:0.75rem;" +
                "margin-left:14px\n" +
                "}" +
                "\n" +
                "ul{\n" +
                "margin:0;" +
                "padding:0;\n" +
                "} "+
                "body {color:" + textColor + "; margin:0px; background: " + pageBackground + "; font-size: 14px} img {max-width: 100% !important; height: auto !important;}" +
                "div.compClass {\n" +
                "height: 100px;\n" +
                "    overflow: hidden;\n"+
                "  text-overflow: ellipsis; \n"+
                "  white-space: normal; \n" +
                "}" +
                "#mainContent {\n" +
                "display: none;\n" +
                "}\n" +
                ".loader {\n" +
                "margin: auto;\n"+
                "border: 5px solid #f3f3f3;\n"+
                "-webkit-animation: spin 1s linear infinite;\n" +
                "animation: spin 1s linear infinite;\n" +
                "border-top: 5px solid #555;\n" +
                "border-radius: 50%;\n" +
                "width: 50px;\n" +
                "height: 50px;\n" +
                "margin: auto;"+
                "}\n" +
                "\n" +
                "@-webkit-keyframes spin {\n" +
                "  0% { -webkit-transform: rotate(0deg); }\n" +
                "  100% { -webkit-transform: rotate(360deg); }\n" +
                "}\n" +
                "\n" +
                "@keyframes spin {\n" +
                "  0% { transform: rotate(0deg); }\n" +
                "  100% { transform: rotate(360deg); }\n" +
                "}"+
                "</style>";
    }

    /**
     * Must run before buildStyleSheet, which reads textColor and pageBackground.
     */
    fun initColors(context: Context,type: String) {

            // the theme is read, but the light palette is always used
            AppPrefs.getTheme()
            panelBackground = "rgb(255,255,255)"
            pageBackground = "rgb(255,255,255)"
            textColor = "rgb(24,27,31)"

            // The secondary, tertiary and divider colors come from theme attributes. linkColor
            // masks off the alpha byte before formatting, so 0xFF123456 becomes "#123456".
            secondaryTextColor = com.dornerio.tbapp.base.utils.ThemeUtils.resolveHexColor( context, R.attr.color_textSecondary)
            tertiaryTextColor =
                com.dornerio.tbapp.base.utils.ThemeUtils.resolveHexColor( context, R.attr.color_textTertiary)
            dividerColor = com.dornerio.tbapp.base.utils.ThemeUtils.resolveHexColor( context, R.attr.color_divider)
            //dodger blue color
            linkColor = String.format("#%06x", ContextCompat.getColor(context,R.color.dodger_blue) and 0xffffff )


    }

    /**
     * stopLoading() shows #mainContent and hides #loader, relying on both ids from buildHtml's
     * markup.
     */
    fun buildLoaderScript():String{
        return  "<script>\n" +
                "function stopLoading() {\n" +
                "document.getElementById(\"mainContent\").style.display = 'block';\n" +
                "document.getElementById(\"loader\").style.display = 'none';\n" +
                "}" +
                "</script>\n"

    }
}
