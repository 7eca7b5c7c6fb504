/*
 * Clickable span base whose onLinkClick the news-card long-press handler calls.
 */
package app.zaldazo

import android.text.style.ClickableSpan
import android.view.View

abstract class ClickableLinkSpan : ClickableSpan() {

    abstract fun onLinkClick(view: View)
}
