/*
 * Shows one question's HTML in a WebView inside a RecyclerView holder and attaches the tap-to-zoom
 * listener for that question. bindQuestion must run on every bind, because it replaces both the
 * page content and the listener.
 */
package asm.viewholders

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.asm.customClasses.CompTestQuestion
import com.dornerio.tbapp.test.R
import app.test.databinding.WebViewBinding2
import app.prefs.AppPrefs

class SinglePageQuestionViewHolder(private val binding: WebViewBinding2) :
    RecyclerView.ViewHolder(binding.root) {


    fun bindQuestion(item: CompTestQuestion) {

        var htmlText = item.question
        // Text with no '<' is run through fromHtmlCompat and flattened to a plain string, while
        // text containing a tag is passed through unchanged.
        if (!htmlText.contains("<"))
            htmlText = UiUtils.fromHtmlCompat(htmlText).toString()

        binding.webView.loadDataWithBaseURL(
            "",
            UiUtils.wrapHtml(itemView.context, htmlText),
            "text/html",
            "UTF-8",
            ""
        )

        if (Build.VERSION.SDK_INT >= 29) {
            // Force dark is only switched on here, when AppPrefs.theme equals 1 and the API level
            // is 29 or higher.
            if (AppPrefs.theme == 1)
                binding.webView.settings.forceDark = WebSettings.FORCE_DARK_ON
        }

        // A new listener is set on each bind so that taps act on this item's rawData and not on a
        // recycled holder's earlier question.
        binding.webView.setOnTouchListener(ImageZoomTouchListener(item, this))


    }

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.asm_test_single_page_comp_question

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SinglePageQuestionViewHolder {
            val binding: WebViewBinding2 = DataBindingUtil.inflate(
                inflater,
                getLayoutResId(),
                viewGroup,
                false
            )
            return SinglePageQuestionViewHolder(binding)
        }

        @LayoutRes
        fun getLayoutResId() = layoutRes
    }
}
