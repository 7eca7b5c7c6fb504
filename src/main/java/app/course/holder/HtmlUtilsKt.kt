/*
 * Loads a string into a WebView as HTML. Text without "<" is first run through Html.fromHtml and
 * converted back to a plain string, which decodes entities. The result is wrapped by
 * UiUtils.wrapHtml.
 */
package app.course.holder

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.webkit.WebView
import com.dornerio.tbapp.base.utils.UiUtils

@Suppress("DEPRECATION")
private fun String.toSpanned(): Spanned {
    // FROM_HTML_MODE_COMPACT requires API 24 (N). Older devices fall back to the deprecated
    // one-argument overload, which is why the deprecation warning is suppressed.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this)
    }
}

fun WebView.loadHtml(item: String) {
    val content = if (item.contains("<"))
        item
    else item.toSpanned().toString()
    loadDataWithBaseURL("", UiUtils.wrapHtml(context, content), "text/html", "utf-8", null)
}
