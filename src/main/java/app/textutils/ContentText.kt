package app.textutils

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.dornerio.tbapp.base.utils.UiUtils

/**
 * Shows a server message that may carry HTML markup (announcements): the markup is rendered and
 * its links open on tap. The context is the caller's; nothing here needs more than the view's own.
 */
fun TextView.setContentText(context: Context, text: String?) {
    this.text = UiUtils.fromHtmlCompat(text.orEmpty())
    movementMethod = LinkMovementMethod.getInstance()
}
