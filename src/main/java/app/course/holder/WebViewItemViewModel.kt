/*
 * Exposes a web item's rich text, which may be null, to a data-bound layout; it is read once when
 * the view model is built.
 */
package app.course.holder

import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.course.overview.WebViewItem

class WebViewItemViewModel(item: WebViewItem) : ViewModel() {

    private val _description: String? = item.richText
    val description: String? get() = _description

}
