/*
 * Renders the question stem HTML into a WebView for a RecyclerView row, with a title view shown
 * only for MAMCQ items. The HTML is rewritten before loading so tables sit in scrollable wrappers
 * and images call a page-side click function, and the listener is exposed to page JavaScript under
 * the name "Android". The companion inflates the row layout through data binding.
 */
package app.subsection.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.test.databinding.WebOptionBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.attempt.GenericQuestionData
import com.dornerio.tbapp.test.R
import testattempt.QuestionClickListener

class QuestionWebViewHolder(private val binding: WebOptionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: GenericQuestionData,
        questionInterfaceClickListener: QuestionClickListener,
    ) {
        if (item.isMAMCQ) {
            binding.titleTextView.visibility = View.VISIBLE
        } else {
            binding.titleTextView.visibility = View.GONE
        }

        // The asset base URL is used only when math markup is detected; otherwise the page loads
        // with a null base URL. JavaScript is enabled for every item below, which the injected
        // tableScrolled and onQuestionImageClicked calls need in order to run.
        val baseUrl =
            if (UiUtils.containsMathTex(item.value)) {
                "http://android_asset/"
            } else null
        binding.optionValueWv.isNestedScrollingEnabled = true
        binding.optionValueWv.getSettings().setJavaScriptEnabled(true)
        binding.optionValueWv.getSettings().setDomStorageEnabled(true)
        // Page scripts can reach the listener object through the global name Android.
        binding.optionValueWv.addJavascriptInterface(questionInterfaceClickListener, "Android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (AppPrefs.theme == 1) {
                binding.optionValueWv.getSettings().forceDark = WebSettings.FORCE_DARK_ON
            }
        }
        binding.optionValueWv.getSettings().setAllowContentAccess(true)
        binding.optionValueWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        binding.optionValueWv.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Make tables scrollable and images clickable inside the question html
        val wrappedHtmlText = UiUtils.wrapInHTML(
            itemView.context,
            item.value
                .replace(
                    "<table",
                    "<div onscroll=\"tableScrolled()\" style=\"max-width:100%;overflow: auto;\"><table "
                )
                .replace("</table>", "</table></div>")
                .replace("<img ", "<img onClick=onQuestionImageClicked() "),
            fontSize = "16px"
        )

        binding.optionValueWv.loadDataWithBaseURL(
            baseUrl,
            wrappedHtmlText,
            "text/html",
            "UTF-8",
            null
        )
    }


    companion object {
        private val layoutId = R.layout.item_test_attempt_question_webview

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): QuestionWebViewHolder {
            val binding: WebOptionBinding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                viewGroup,
                false
            )
            return QuestionWebViewHolder(binding)
        }

        fun getLayoutId() = layoutId
    }
}
