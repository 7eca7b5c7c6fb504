/*
 * Renders one question and its non-numerical options into a single WebView inside a RecyclerView
 * row. bind hands off to renderWebView, which picks a selected key from the marked answers, lets
 * QuestionHtml build the page, then sets scrollbar, content access, mixed-content and
 * hardware-layer options on the same WebView. The companion inflates the row layout through data
 * binding and reports a column count of 1 and the layout id.
 */
package app.subsection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.WebViewBinding
import app.testattempt.QuestionHtml
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNonNumericalData
import com.dornerio.tbapp.test.R
import testattempt.QuestionClickListener

class GenericOptionsViewHolder(
    private val binding: WebViewBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: GenericOptionNonNumericalData,
        questionInterfaceClickListener: QuestionClickListener,
    ) {
        renderWebView(item, questionInterfaceClickListener)
    }

    private fun renderWebView(
        data: GenericOptionNonNumericalData,
        listener: QuestionClickListener,
    ) {
        var key = ""

        // Last marked answer that matches one of the options
        for (answer in data.markedOption) {
            // Every marked answer is checked against every option, so a later match overwrites an
            // earlier one: marked ["A","C"] against prompts A, B, C leaves key as "C", and with no
            // match key stays empty.
            for (option in data.options) {
                if (answer == option.prompt) {
                    key = option.prompt ?: ""
                }
            }
        }

        QuestionHtml.renderQuestion(
            data.question,
            data.options,
            key,
            binding.webView,
            listener,
            data.sectionNumber,
            data.questionId,
            data.isMAMCQ,
            data.markedOption
        )

        binding.webView.setVerticalScrollBarEnabled(false)
        binding.webView.getSettings().setAllowContentAccess(true)
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    }

    companion object {
        private val columnCount = 1
        private val layoutId = R.layout.item_generic_options

        /**
         * attachToRoot is false because RecyclerView, not the inflater, adds the row to its
         * parent.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): GenericOptionsViewHolder {
            val binding: WebViewBinding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                viewGroup,
                false
            )
            return GenericOptionsViewHolder(binding)
        }

        fun getColumnCount() = columnCount

        fun getLayoutId() = layoutId
    }
}
