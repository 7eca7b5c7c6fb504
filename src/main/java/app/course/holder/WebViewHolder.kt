/*
 * Shows a rich-text description in a WebView row: the item's richText is wrapped into an HTML page
 * by UiUtils.buildHtml and loaded as UTF-8 text/html.
 */
package app.course.holder

import app.databinding5.WebViewBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.overview.WebViewItem

class WebViewHolder(private val binding: WebViewBinding) : BaseViewHolder(binding.root) {

    fun bindDescription(description: WebViewItem) {
        binding.webView.loadDataWithBaseURL("",
                UiUtils.buildHtml(itemView.context, description.richText),
                "text/html",
                "utf-8",
                null)
    }

}
