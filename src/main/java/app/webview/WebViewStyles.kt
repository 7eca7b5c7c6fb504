/*
 * Supplies the CSS and MathJax script that the question renderers put into their pages, coloured
 * from the current app theme. The five colours live in the companion object, start with fixed
 * light defaults, and are overwritten by loadThemeColors from theme attributes of the given
 * context. Every instance and every style string reads these shared values at the moment the
 * string is built, so the colours must be loaded before the getters are called. Creating an
 * instance also loads the colours and sets WebView flags for the whole process.
 */
package app.webview

import android.content.Context
import android.webkit.WebView
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.resource_module.R

class WebViewStyles(context: Context) {

    companion object {

        /**
         * These are shared by all instances, so the last context passed to loadThemeColors decides
         * the colours of every page built after it.
         */
        var backgroundColor = "#FFFFFF"
        var textColor = "#181B1F"
        var surfaceColor = "#F7F8FA"
        var subtextColor = "#868B96"
        var paragraphColor = "#5B5F69"

        /**
         * Each colour is resolved as a hex string from a theme attribute, so light and dark themes
         * give different pages from the same CSS templates.
         */
        fun loadThemeColors(context: Context) {
            backgroundColor = ThemeUtils.resolveHexColor(context, R.attr.white_with_dark_surface_secondary)

            textColor = ThemeUtils.resolveHexColor(context, R.attr.color_onSurface)

            surfaceColor = ThemeUtils.resolveHexColor(context, R.attr.color_background)

            subtextColor = ThemeUtils.resolveHexColor(context, R.attr.subtext)

            paragraphColor = ThemeUtils.resolveHexColor(context, R.attr.paragraph)
        }
    }

    init {
        loadThemeColors(context)
        // Both calls are static and affect every WebView in the process. The first makes WebViews
        // draw the whole document rather than only the visible part, and the second turns off
        // remote debugging of web contents.
        WebView.enableSlowWholeDocumentDraw()
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Styles for the solution-container fragment that loadSolutionHtml builds. The Roboto font is
     * imported from Google Fonts, which needs network access, with sans-serif as the fallback.
     */
    fun getSolutionStyles() = """<style>
        @import url('https://fonts.googleapis.com/css2?family=Roboto:wght@100;400&display=swap');
        *{
            font-family: 'Roboto', sans-serif;
        }
        body{
            background: $backgroundColor;
            color: $textColor;
        }
        .solution-container{
            background: $backgroundColor;
            color: $textColor;
            border-radius: 8px;
        }
        .solution-container h5{
            font-weight: 400;
            font-size: 14px;
            line-height: 20px;
            color: $textColor;
            margin: 0;
        }
        h5 span{
            font-weight: 500;
            color: $textColor;
        }
        .solution-container p{
            font-weight: 400;
            font-size: 12px;
            line-height: 18px;
            color: $textColor;
            letter-spacing: 0.1px;
        }
    </style>"""

    /**
     * The question text, option list and correct-answer pages all share this stylesheet, so it
     * holds rules for question-container, the ul/li options, correct-answer and detailed-sol
     * together. Option rows use the surface colour so they stand apart from the background.
     */
    fun getQuestionStyles() = """<style>
        @import url('https://fonts.googleapis.com/css2?family=Roboto:wght@100;400&display=swap');
        *{
            font-family: 'Roboto', sans-serif;
        }
        body{
            background: $backgroundColor;
            color: $textColor;
        }
        .question-container{
            display: flex;
            flex-direction: column;
            align-items: flex-start;
            background: $backgroundColor;
        }
        h4{
            margin: auto 0;
            font-weight: 500;
            font-size: 16px;
            line-height: 24px;
            color: $textColor;
        }
        .option-container{
            width: 100%;
        }
        ul{
            padding: 0;
            list-style-type:none;
            display: flex;
            flex-direction: column;
            gap: 1rem;
            margin: 1rem 0;
            margin-right: 10px;
        }
        li{
            border-radius: 8px;
            padding: 10px 14px;
            font-weight: 400;
            font-size: 14px;
            line-height: 20px;
            background: $surfaceColor;
            color: $textColor;
        }
        li span:first-child{
            font-weight: bolder;
            padding-right: 8px;
            color: $textColor;
        }
        .correct-answer{
            font-size: 14px;
            line-height: 20px;
            color: $paragraphColor;
        }
        .correct-answer span:first-child{
            color: $textColor;
            font-weight: 500;
        }
        .detailed-sol{
            font-size: 12px;
            color: $subtextColor;
            font-weight: 400;
        }
    </style>"""

    /**
     * The x-mathjax-config block must come before MathJax.js is loaded so the hub reads it at
     * startup. It sets TeX input with SVG output, automatic line breaking and no math menu, and
     * MathJax itself loads from the app's assets.
     */
    fun getMathJaxScript() =
        "<script type='text/x-mathjax-config'>" + "MathJax.Hub.Config({ showMathMenu:false, " + "jax:['input/TeX','output/SVG'], " + "extensions:['tex2jax.js'], " + "TeX:{ extensions:['AMSmath.js','AMSsymbols.js', 'noErrors.js','noUndefined.js'] }, " + "'HTML-CSS': { linebreaks: { automatic: true } }," + "SVG: { linebreaks: { automatic: true } }" + "}); " + "</script>" + // This is script defines MathJex object and gives you access to method related to MathJex
                "<script type='text/javascript' src='file:///android_asset/mathjax/MathJax.js'>" + "</script>"
}
