package navigation

import android.net.Uri
import app.prefs.AppPrefs

/** Checks on the deep links that banners and the deep-link parser hand on. */
object NavigationUtils {
    /** The host of the app's Branch links (the one host whose links the banners leave open to other apps). */
    private const val BRANCH_LINK_HOST = "link.coursesite.example"

    /** A Branch link: an http(s) link on the Branch link host; RouterActivity opens it from its "branch" extra. */
    fun isBranchLink(link: String): Boolean {
        val uri = Uri.parse(link)
        return (uri.scheme == "https" || uri.scheme == "http") && BRANCH_LINK_HOST.equals(uri.host, ignoreCase = true)
    }

    /** The link is the deferred deep link that the start stored (AppPrefs.setDeferredDeepLink). */
    fun isDeferredLink(link: String): Boolean = link == AppPrefs.getBranchDeferredDeeplink()
}
