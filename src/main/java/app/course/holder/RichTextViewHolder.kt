/*
 * Shows the HTML description of a WebViewItem in a WebView, with JavaScript turned on and a
 * transparent background, both set once when the holder is created.
 */
package app.course.holder

import android.graphics.Color
import app.databinding5.AbstractRichTextBinding
import com.dornerio.tbapp.models.course.overview.WebViewItem

class RichTextViewHolder(
    private val binding: AbstractRichTextBinding
) : BaseViewHolder(binding.root) {


    init {
        configureWebView()
    }

    private fun configureWebView() {
        binding.richTextWebView.settings.javaScriptEnabled = true
        binding.richTextWebView.setBackgroundColor(Color.TRANSPARENT)
    }

    fun bind(description: WebViewItem) {
        val vm = WebViewItemViewModel(description)
        // A null description is passed on as an empty string.
        binding.richTextWebView.loadHtml(vm.description.orEmpty())
    }
}
