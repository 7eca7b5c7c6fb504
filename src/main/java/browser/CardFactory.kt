package browser

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens web links inside the app, in a Custom Tab of the user's browser. */
object CardFactory {

    fun loadUrlInCCT(context: Context?, url: String) {
        if (context == null) return
        CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(context, Uri.parse(url))
    }
}
