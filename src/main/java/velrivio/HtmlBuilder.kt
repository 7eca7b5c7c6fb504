/*
 * Builds a complete HTML page string for a web view by wrapping given content with theme-coloured
 * CSS, helper JavaScript and, when the content needs them, MathJax and table-scroll scripts.
 * loadColors resolves colours into fields of this singleton, and the style builders read those
 * fields. A page built with a Context therefore uses fresh colours, while one built without reuses
 * whatever the last call stored. buildHtml picks one of two style sheets, which differ only in the
 * list-item marker image. The generated scripts call methods on a JavaScript object named Android,
 * which the host must expose to the page.
 */
package velrivio

import android.content.Context
import androidx.core.content.ContextCompat
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.resource_module.R

/**
 * One shared instance, so the colour fields below are shared by every caller and overwritten by
 * each loadColors call.
 */
object HtmlBuilder {
    /**
     * Each field holds a CSS colour string; until loadColors first runs they are null, and string
     * templates write them as the text null.
     */
    private var primaryBackground: String? = null
    private var secondaryBackground: String? = null
    private var textPrimary: String? = null
    private var textSecondary: String? = null
    private var textTertiary: String? = null
    private var dividerColor: String? = null
    private var accentColor: String? = null

    /**
     * The body argument must be an opening body tag, since this method writes the closing one. The
     * result is html, head, that body tag, the optional MathJax and table scripts, the content,
     * then the closing tags.
     */
    fun buildHtml(
        context: Context?,
        data: String,
        body: String = "<body style=\"min-height: 100%\" >",
        yellowDot: Boolean = false,
        darkMode: Boolean = false
    ): String {
        var html = ""
        // Without a Context, the colours stored by an earlier call stay in effect.
        context?.let {
            loadColors(context, yellowDot, darkMode)
        }

        // yellowDot picks the sheet whose list markers are small dots instead of tick icons; both
        // variants get the same CTA and image-click scripts.
        var head = if (yellowDot) {
            "<head>" +
                    buildYellowDotStyle() +
                    getCtaScript() +
                    getImageClickScript() +
                    "</head>"
        } else {
            "<head>" +
                    buildGoalStyle() +
                    getCtaScript() +
                    getImageClickScript() +
                    "</head>"
        }
        // From here on head also carries the body opening, so the MathJax and table scripts
        // appended below land at the start of the body, before the content.
        head += body
        // Content containing class="math-tex" matches, as does any text with that substring
        // anywhere.
        if (containsMathTex(data)) {
            head += getMathJaxScript()
        }
        html = "<html>"

        // Only a literal "<table" substring adds the scroll helper; the match is case-sensitive,
        // so "<TABLE" does not.
        if (data.contains("<table")) {
            head += buildTableScript()
        }

        html += head

        html += data

        html += "</body>"
        html += "</html>"

        return html
    }

    /**
     * Only defines tableScrolled inside a script tag; it runs when something in the page calls it.
     */
    fun buildTableScript(): String {
        var script = ""
        script += "<script type=\"text/javascript\">"
        script += getTableScrollScript()
        script += "</script>"
        return script
    }

    /**
     * Reads the colour fields, so loadColors must have run for current theme colours. List items
     * get a 14px tick image placed 7px from the left, inside 30px of left padding.
     */
    fun buildGoalStyle(): String {
        var style = ""
        style += "<style type=\"text/css\">"
        style += "a:link {\n  color: $accentColor;\n  background-color: transparent;\n  text-decoration: none;\n}"
        style += "li{display: flex;\nalign-items: center;\nfont-size: 14px;\ncolor: $textPrimary;\ngap: 14px;\nline-height: 120%;\nbackground-image: url(file:///android_asset/ic_goal_tick.png);background-repeat:no-repeat;background-size: 14px 14px;\nbackground-position-x: 7px;\nbackground-position-y: 2px;\npadding: 0 0 0 30px;\n}"
        style += "\nli:not(:last-child){\nmargin-bottom:0.75rem;\n}"
        style += "\nul{\nmargin:0;padding:0;\n}"
        // The super-highlight rules use fixed colours rather than the theme fields, so they look
        // the same in every theme.
        style += ".super-highlight {\n" +
                "         position: relative;\n" +
                "         transition: height 1s ease;\n" +
                "         overflow: hidden;\n" +
                "}\n" +
                " .super-highlight ul, .super-highlight ol {\n" +
                "         margin: 0;\n" +
                "         padding: 0;\n" +
                "         list-style: none;\n" +
                "         margin-bottom: 4px;\n" +
                "}\n" +
                " .super-highlight ul li, .super-highlight ol li {\n" +
                "         position: relative;\n" +
                "         color: #3b4a54;\n" +
                "         font-size: 14px;\n" +
                "         padding-left: 12px;\n" +
                "         margin-bottom: 4px;\n" +
                "}\n" +
                " .super-highlight ul li:before, .super-highlight ol li:before {\n" +
                "         position: absolute;\n" +
                "         top: 0;\n" +
                "         bottom: 0;\n" +
                "         left: 0;\n" +
                "         right: 0;\n" +
                "         background: #fabe41;\n" +
                "         width: 4px;\n" +
                "         height: 4px;\n" +
                "         border-radius: 100%;\n" +
                "         overflow: hidden;\n" +
                "}\n" +
                " .super-highlight ul li:last-child, .super-highlight ol li:last-child {\n" +
                "         max-width: 200px;\n" +
                "         white-space: nowrap;\n" +
                "         overflow: hidden;\n" +
                "         text-overflow: ellipsis;\n" +
                "         margin-bottom: 0;\n" +
                "}\n" +
                " .super-highlight ul li *, .super-highlight ol li * {\n" +
                "         all: unset;\n" +
                "}\n" +
                " @media screen and (min-width: 1200px) {\n" +
                "         .super-highlight {\n" +
                "                 max-height: 118px;\n" +
                "        }\n" +
                "         .super-highlight ul, .super-highlight ol {\n" +
                "                 margin-bottom: 8px;\n" +
                "        }\n" +
                "}\n" +
                " .super-highlight .view-more {\n" +
                "         position: absolute;\n" +
                "         bottom: 5px;\n" +
                "         left: 0;\n" +
                "         color: #0ad0f4;\n" +
                "         font-size: 12px;\n" +
                "         cursor: pointer;\n" +
                "}\n" +
                " @media screen and (min-width: 1200px) {\n" +
                "         .super-highlight .view-more {\n" +
                "                 font-size: 14px;\n" +
                "                 left: 35px;\n" +
                "                 bottom: -5px;\n" +
                "                 transform: translateX(-50%);\n" +
                "        }\n" +
                "}"
        // Body text and background follow the theme, and images are scaled to the page width.
        // MathJax SVG glyphs are filled with the primary text colour so formulas match the
        // surrounding text.
        style += " body {color:" + textPrimary + "; margin:0px; background: " + secondaryBackground + "; font-size: 14px} img {max-width: 100% !important; height: auto !important;} .MathJax_SVG svg > g, .MathJax_SVG_Display svg > g {fill: $textPrimary !important; stroke: $textPrimary !important}"
        // div.compClass starts 100px high with hidden overflow; the function from getCtaScript
        // expands and collapses the element whose id is compData.
        style += " .option li{box-sizing:border-box; font-size: 20px 16px; width:100%; display:table; border: 1px solid transparent; border-bottom-color: $dividerColor; list-style:none; padding:18px; margin-top:5px; margin-bottom:5px; border-radius:2px; background:" + secondaryBackground + "; }div.compClass {\n" +
                "height: 100px;\n" +
                "    overflow: hidden;\n" +
                "  text-overflow: ellipsis; \n" +
                "  white-space: normal; \n" +
                "}"
        style += "</style>"
        return style
    }

    /**
     * Same sheet as buildGoalStyle except for the list marker, which is a 6px dot image set 4px
     * from the top instead of a 14px tick set 2px down.
     */
    fun buildYellowDotStyle(): String {
        var style = ""
        style += "<style type=\"text/css\">"
        style += "a:link {\n  color: $accentColor;\n  background-color: transparent;\n  text-decoration: none;\n}"
        style += "li{display: flex;\nalign-items: center;\nfont-size: 14px;\ncolor: $textPrimary;\ngap: 14px;\nline-height: 120%;\nbackground-image: url(file:///android_asset/ic_yellow_dot.png);background-repeat:no-repeat;background-size: 6px 6px;\nbackground-position-x: 7px;\nbackground-position-y: 4px;\npadding: 0 0 0 30px;\n}"
        style += "\nli:not(:last-child){\nmargin-bottom:0.75rem;\n}"
        style += "\nul{\nmargin:0;padding:0;\n}"
        style += ".super-highlight {\n" +
                "         position: relative;\n" +
                "         transition: height 1s ease;\n" +
                "         overflow: hidden;\n" +
                "}\n" +
                " .super-highlight ul, .super-highlight ol {\n" +
                "         margin: 0;\n" +
                "         padding: 0;\n" +
                "         list-style: none;\n" +
                "         margin-bottom: 4px;\n" +
                "}\n" +
                " .super-highlight ul li, .super-highlight ol li {\n" +
                "         position: relative;\n" +
                "         color: #3b4a54;\n" +
                "         font-size: 14px;\n" +
                "         padding-left: 12px;\n" +
                "         margin-bottom: 4px;\n" +
                "}\n" +
                " .super-highlight ul li:before, .super-highlight ol li:before {\n" +
                "         position: absolute;\n" +
                "         top: 0;\n" +
                "         bottom: 0;\n" +
                "         left: 0;\n" +
                "         right: 0;\n" +
                "         background: #fabe41;\n" +
                "         width: 4px;\n" +
                "         height: 4px;\n" +
                "         border-radius: 100%;\n" +
                "         overflow: hidden;\n" +
                "}\n" +
                " .super-highlight ul li:last-child, .super-highlight ol li:last-child {\n" +
                "         max-width: 200px;\n" +
                "         white-space: nowrap;\n" +
                "         overflow: hidden;\n" +
                "         text-overflow: ellipsis;\n" +
                "         margin-bottom: 0;\n" +
                "}\n" +
                " .super-highlight ul li *, .super-highlight ol li * {\n" +
                "         all: unset;\n" +
                "}\n" +
                " @media screen and (min-width: 1200px) {\n" +
                "         .super-highlight {\n" +
                "                 max-height: 118px;\n" +
                "        }\n" +
                "         .super-highlight ul, .super-highlight ol {\n" +
                "                 margin-bottom: 8px;\n" +
                "        }\n" +
                "}\n" +
                " .super-highlight .view-more {\n" +
                "         position: absolute;\n" +
                "         bottom: 5px;\n" +
                "         left: 0;\n" +
                "         color: #0ad0f4;\n" +
                "         font-size: 12px;\n" +
                "         cursor: pointer;\n" +
                "}\n" +
                " @media screen and (min-width: 1200px) {\n" +
                "         .super-highlight .view-more {\n" +
                "                 font-size: 14px;\n" +
                "                 left: 35px;\n" +
                "                 bottom: -5px;\n" +
                "                 transform: translateX(-50%);\n" +
                "        }\n" +
                "}"
        style += " body {color:" + textPrimary + "; margin:0px; background: " + secondaryBackground + "; font-size: 14px} img {max-width: 100% !important; height: auto !important;} .MathJax_SVG svg > g, .MathJax_SVG_Display svg > g {fill: $textPrimary !important; stroke: $textPrimary !important}"
        style += " .option li{box-sizing:border-box; font-size: 20px 16px; width:100%; display:table; border: 1px solid transparent; border-bottom-color: $dividerColor; list-style:none; padding:18px; margin-top:5px; margin-bottom:5px; border-radius:2px; background:" + secondaryBackground + "; }div.compClass {\n" +
                "height: 100px;\n" +
                "    overflow: hidden;\n" +
                "  text-overflow: ellipsis; \n" +
                "  white-space: normal; \n" +
                "}"
        style += "</style>"
        return style
    }

    /**
     * Null gives false; the check is a plain substring search, not an HTML parse.
     */
    fun containsMathTex(input: String?): Boolean {
        return input != null && input.contains("math-tex")
    }

    /**
     * Resolves most fields from theme attributes. The exceptions are accentColor, which comes from
     * a colour resource, and secondaryBackground for the yellow-dot sheet, which is fixed white
     * or, with darkMode, dark grey. darkMode has no effect when yellowDot is false.
     */
    fun loadColors(context: Context, yellowDot: Boolean, darkMode: Boolean) {
        primaryBackground = ThemeUtils.resolveHexColor(context, R.attr.color_appPrimaryBackground)
        secondaryBackground = if (!yellowDot) {
            ThemeUtils.resolveHexColor(context, R.attr.color_appSecondaryBackground)
        } else {
            if (darkMode) {
                "rgb(47, 49, 51)"
            } else {
                "rgb(255, 255, 255)"
            }
        }
        textPrimary = ThemeUtils.resolveHexColor(context, R.attr.color_textPrimary)
        textSecondary = ThemeUtils.resolveHexColor(context, R.attr.color_textSecondary)
        textTertiary = ThemeUtils.resolveHexColor(context, R.attr.color_textTertiary)
        dividerColor = ThemeUtils.resolveHexColor(context, R.attr.color_divider)
        // getColor returns ARGB, so masking with 0xFFFFFF drops the alpha and %06x zero-pads to
        // six hex digits; for example, 0xFF00A1B2 becomes #00a1b2.
        accentColor = String.format(
            "#%06x", ContextCompat.getColor(context, R.color.dodger_blue) and 0xFFFFFF
        )
    }

    /**
     * Relies on a page-level Android object that exposes stopParentScroll.
     */
    private fun getTableScrollScript(): String {
        return "function tableScrolled(){Android.stopParentScroll()}"
    }

    /**
     * Toggles the element with id compData between 100px and auto height, and swaps the compCta
     * label between Read more with a down arrow and Collapse with an up arrow.
     */
    fun getCtaScript(): String {
        var script = ""
        script += "<script>\n"
        script += "function ctaClicked() {\n"
        // style.height reads only the inline style, which is empty before the first click even
        // though compClass sets 100px. The empty case therefore counts as collapsed, and the first
        // click expands.
        script += "  if (document.getElementById(\"compData\").style.height === \"100px\" ||\n"
        script += "document.getElementById(\"compData\").style.height === \"\") {\n"
        script += "    document.getElementById(\"compData\").style.height = \"auto\";\n"
        script += "    document.getElementById(\"compCta\").innerHTML = \"Collapse<span style='color:#4788f4;margin-left:5px'>&#8593;</span>\"\n"
        script += "  } else {\n"
        script += "    document.getElementById(\"compData\").style.height = \"100px\";\n"
        script += "    document.getElementById(\"compCta\").innerHTML = \"Read more<span style='color:#4788f4;margin-left:5px'>&#8595;</span>\"\n"
        script += "  }\n"
        script += "}\n"
        script += "</script>"
        return script
    }

    fun getMathJaxScript(): String {
        var script = ""
        // The config block comes before MathJax.js is loaded so the library finds its settings
        // when it starts. The settings give TeX input, SVG output, automatic line breaking and no
        // math menu.
        script += "<script type='text/x-mathjax-config'>"
        script += "MathJax.Hub.Config({ "
        script += "showMathMenu:false, "
        script += "jax:['input/TeX','output/SVG'], "
        script += "extensions:['tex2jax.js'], "
        script += "TeX:{ extensions:['AMSmath.js','AMSsymbols.js', 'noErrors.js','noUndefined.js'] }, "
        script += "'HTML-CSS': { linebreaks: { automatic: true } },"
        script += "SVG: { linebreaks: { automatic: true } }"
        script += "}); "
        script += "</script>"
        // MathJax is loaded from the app's bundled assets rather than the network.
        script += "<script type='text/javascript' src='file:///android_asset/mathjax/MathJax.js'></script>"
        return script
    }

    /**
     * onQuestionImageClicked forwards to Android.onImageClicked with no arguments, so the host is
     * not told which image was tapped.
     */
    fun getImageClickScript(): String {
        var script = ""
        script += "<script>\n"
        script += "function onQuestionImageClicked() {\n"
        script += "Android.onImageClicked();"
        script += "}\n"
        script += "</script>\n"
        return script
    }
}
