/*
 * Shows a full-screen dialog about a masterclass series, using the series and goal data held by
 * the activity-scoped SyriLinSharedViewModel, with an image, labels and a WebView of feature HTML.
 * onCreateView styles the window and inflates the binding, and onStart stretches the window to
 * full size. onViewCreated then runs init, which must fetch the view model before it reads the
 * series and wires the clicks. Feature HTML passes through buildHtmlDocument, which first resolves
 * theme colors into the color fields and then wraps the markup with a style tag and scripts. Join
 * hands the goal id and title to the view model's purchase flow, while other taps close the dialog
 * or are absorbed.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.resource_module.R
import java.util.regex.Pattern
import app.lorvelin.MasterclassSeriesBinding
import app.syrilin.SyriLinSharedViewModel

class SyriLinMasterClassSeriesDialogFragment : DialogFragment() {

    companion object {

        fun newInstance() = SyriLinMasterClassSeriesDialogFragment()
    }

    /**
     * Scoped to the hosting activity, so it carries data set there before this dialog opens. It is
     * assigned in initViewModel and read by the binding and join steps.
     */
    private lateinit var viewModel: SyriLinSharedViewModel
    lateinit var binding: MasterclassSeriesBinding

    // CSS color variables
    private var primaryBackground: String? = null
    private var secondaryBackground: String? = null
    private var textPrimary: String? = null
    private var textSecondary: String? = null
    private var textTertiary: String? = null
    private var divider: String? = null
    /**
     * Unlike the other color fields, this comes from a color resource rather than a theme
     * attribute, as a lowercase six-digit hex string. It sets the link color in buildStyleTag.
     */
    private var dodgerBlueHex: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation, because requestFeature on a window is only accepted before its
        // content is set.
        configureDialogWindow()
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.tb_super.R.layout.layout_super_landing_masterclass_dialog,
            container,
            false
        )
        return binding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog has been shown, so the match-parent size
        // replaces the default dialog width and height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun onCloseClicked(view: View) = dismiss()

    private fun onJoinClicked(view: View) {
        // Skips the purchase call when the fragment has no context.
        context?.let { viewModel.openGoalPurchase(viewModel.goalId, viewModel.goalTitle, it) }
    }

    private fun onDismissClicked(view: View) = dismiss()

    /**
     * Set as a listener only so the view becomes clickable and absorbs taps, which keeps them from
     * reaching the root layout's dismiss handler.
     */
    private fun onNoOpClicked(view: View) { }

    private fun bindMasterclass(series: MasterclassSeries) {
        val goalTitle = viewModel.goalTitle

        ImageUtils.loadImageWithOptions(
            requireContext(),
            binding.msLogoIv,
            ImageUtils.ensureHttpPrefix(series.marketingDetails.seriesImage.orEmpty())
        )
        // Null or empty features leave the WebView unloaded.
        series.properties.features?.let {
            if (it.isNotEmpty()) {
                // Strips attributes from each li opening tag so the styles from buildStyleTag
                // govern it. For example, <li class="a" style="b"> becomes <li>, while a bare <li>
                // has nothing between li and > and is left unchanged.
                val p: Pattern = Pattern.compile("<li([^>]+)>", Pattern.MULTILINE)
                val m = p.matcher(it)
                val features = m.replaceAll("<li>")
                // Wraps the cleaned list in a full themed HTML page before loading it as UTF-8
                // text.
                binding.featuresWebView.loadDataWithBaseURL(
                    "",
                    buildHtmlDocument(
                        binding.featuresWebView.context,
                        features
                    ),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }

        binding.includedInCoachingText.text = "Included in $goalTitle ZalteTia"

        // When isMasterclassEnrolled is true, the label names the goal and appends
        // selectedGoalFromAnalytics after the rupee sign; otherwise it reads Join Now.
        binding.joinCoachingButton.text = if (viewModel.isMasterclassEnrolled) {
            "Join $goalTitle ZalteTia @ ₹${viewModel.selectedGoalFromAnalytics}"
        } else "Join Now"
    }

    private fun configureDialogWindow() {
        // Does nothing if the dialog or its window does not exist yet.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun init() {
        // initViewModel must come first, because observeSeries and the join handler read the
        // lateinit viewModel.
        initViewModel()
        observeSeries()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.crossIcon.setOnClickListener(::onCloseClicked)
        binding.joinCoachingButton.setOnClickListener(::onJoinClicked)
        // Taps on the root, outside any clickable child, close the dialog.
        binding.rootLayout.setOnClickListener(::onDismissClicked)
        binding.readMoreLayout.setOnClickListener(::onNoOpClicked)
    }

    private fun initViewModel() {
        viewModel = requireActivity().run {
            ViewModelProvider(this).get(SyriLinSharedViewModel::class.java)
        }
    }

    private fun observeSeries() {
        // Reads the series once rather than subscribing, so a series set later is not shown, and a
        // null series leaves the layout unbound.
        viewModel.masterclassSeries?.let { bindMasterclass(it) }
    }

    /**
     * Defines tableScrolled in the page, which calls stopParentScroll on the JavaScript interface
     * named Android.
     */
    fun buildTableScrollScript() =
        "<script type=\"text/javascript\">${tableScrollFunction()}</script>"

    /**
     * Interpolates the theme fields set by applyThemeColors into the CSS. List items get a flex
     * layout with a bullet image from the app assets, and the body, link, MathJax and .option
     * colors follow the theme.
     */
    fun buildStyleTag(): String {
        return """<style type="text/css">a:link {
  color: $dodgerBlueHex;
  background-color: transparent;
  text-decoration: none;
}li{display: flex;
    align-items: center;
    gap: 14px;
    font-size: 1rem;
    color: $textPrimary;
    background-image: url(file:///android_asset/ic_red_ellipse.png);    background-repeat:no-repeat;    background-size: auto;
    background-position-y: 5px;
    padding: 0 0 0 15px;
}
li:not(:last-child){
margin-bottom:1rem;
}
ul{
margin:0;padding:0;
}.super-highlight {
         position: relative;
         transition: height 1s ease;
         overflow: hidden;
}
 .super-highlight ul, .super-highlight ol {
         margin: 0;
         padding: 0;
         list-style: none;
         margin-bottom: 4px;
}
 .super-highlight ul li, .super-highlight ol li {
         position: relative;
         color: #3b4a54;
         font-size: 14px;
         padding-left: 12px;
         margin-bottom: 4px;
}
 .super-highlight ul li:before, .super-highlight ol li:before {
         position: absolute;
         top: 0;
         bottom: 0;
         left: 0;
         right: 0;
         background: #fabe41;
         width: 4px;
         height: 4px;
         border-radius: 100%;
         overflow: hidden;
}
 .super-highlight ul li:last-child, .super-highlight ol li:last-child {
         max-width: 200px;
         white-space: nowrap;
         overflow: hidden;
         text-overflow: ellipsis;
         margin-bottom: 0;
}
 .super-highlight ul li *, .super-highlight ol li * {
         all: unset;
}
 @media screen and (min-width: 1200px) {
         .super-highlight {
                 max-height: 118px;
        }
         .super-highlight ul, .super-highlight ol {
                 margin-bottom: 8px;
        }
}
 .super-highlight .view-more {
         position: absolute;
         bottom: 5px;
         left: 0;
         color: #0ad0f4;
         font-size: 12px;
         cursor: pointer;
}
 @media screen and (min-width: 1200px) {
         .super-highlight .view-more {
                 font-size: 14px;
                 left: 35px;
                 bottom: -5px;
                 transform: translateX(-50%);
        }
} body {color:$textPrimary; margin:0px; background: $secondaryBackground; font-size: 14px} img {max-width: 100% !important; height: auto !important;} .MathJax_SVG svg > g, .MathJax_SVG_Display svg > g {fill: $textPrimary !important; stroke: $textPrimary !important} .option li{box-sizing:border-box; font-size: 20px 16px; width:100%; display:table; border: 1px solid transparent; border-bottom-color: $divider; list-style:none; padding:18px; margin-top:5px; margin-bottom:5px; border-radius:2px; background:$secondaryBackground; }div.compClass {
height: 100px;
    overflow: hidden;
  text-overflow: ellipsis; 
  white-space: normal; 
}</style>"""
    }
    /**
     * Null data counts as having no math-tex marker.
     */
    fun containsMathTex(data: String?) = data?.contains("math-tex") ?: false

    /**
     * Fills the color fields that buildStyleTag reads. buildHtmlDocument calls this each time it
     * builds a document with a non-null context.
     */
    fun applyThemeColors(context: Context) {
        primaryBackground =
            ThemeUtils.resolveHexColor(context, R.attr.color_appPrimaryBackground)
        secondaryBackground =
            ThemeUtils.resolveHexColor(context, R.attr.color_appSecondaryBackground)
        textPrimary = ThemeUtils.resolveHexColor(context, R.attr.color_textPrimary)
        textSecondary = ThemeUtils.resolveHexColor(context, R.attr.color_textSecondary)
        textTertiary = ThemeUtils.resolveHexColor(context, R.attr.color_textTertiary)
        divider = ThemeUtils.resolveHexColor(context, R.attr.color_divider)
        // Masking with 0xFFFFFF drops the alpha byte and %06x zero-pads the result, so 0xFF00A0FF
        // becomes #00a0ff.
        dodgerBlueHex = String.format(
            "#%06x",
            ContextCompat.getColor(context, R.color.dodger_blue) and 0xFFFFFF
        )
    }

    fun buildImageClickScript() =
        """<script>
function onQuestionImageClicked() {
Android.onImageClicked();}
</script>
"""

    private fun tableScrollFunction() =
        "function tableScrolled(){Android.stopParentScroll()}"

    fun buildMathJaxConfig() =
        "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu:false, jax:['input/TeX','output/SVG'], extensions:['tex2jax.js'], TeX:{ extensions:['AMSmath.js','AMSsymbols.js', 'noErrors.js','noUndefined.js'] }, 'HTML-CSS': { linebreaks: { automatic: true } },SVG: { linebreaks: { automatic: true } }}); </script><script type='text/javascript' src='file:///android_asset/mathjax/MathJax.js'></script>"

    /**
     * Toggles the compData element between a 100px and an auto height and swaps the compCta label.
     * An empty inline height counts as collapsed, since the div.compClass rule sets the 100px
     * start without an inline style.
     */
    fun buildCollapseScript() = """<script>
function ctaClicked() {
  if (document.getElementById("compData").style.height === "100px" ||
document.getElementById("compData").style.height === "") {
    document.getElementById("compData").style.height = "auto";
    document.getElementById("compCta").innerHTML = "Collapse<span style='color:#4788f4;margin-left:5px'>&#8593;</span>"
  } else {
    document.getElementById("compData").style.height = "100px";
    document.getElementById("compCta").innerHTML = "Read more<span style='color:#4788f4;margin-left:5px'>&#8595;</span>"
  }
}
</script>"""

    /**
     * body is an opening body tag and the closing tag is always appended, so any replacement must
     * leave the body open. For example, plain list markup gives <html><head>…</head><body
     * ...>list</body></html> with no MathJax or table script.
     */
    fun buildHtmlDocument(
        context: Context?,
        data: String,
        body: String = "<body style=\"min-height: 100%\" >"
    ): String {
        context?.let(::applyThemeColors)
        val head =
            "<head>${buildStyleTag()}${buildCollapseScript()}${buildImageClickScript()}</head>"
        var b = body
        // MathJax is loaded from bundled assets only when the data has a math-tex marker, so plain
        // pages do without it.
        if (containsMathTex(data)) {
            b += buildMathJaxConfig()
        }
        if (data.contains("<table")) b += buildTableScrollScript()
        return "<html>$head$b$data</body></html>"
    }
}
