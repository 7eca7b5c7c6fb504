/*
 * Packs a payments web view's URL, title and query parameters into an Android Bundle under fixed
 * keys.
 */
package com.dornerio.tbapp.models.payment.paymentsWebView

import androidx.annotation.Keep
import androidx.core.os.bundleOf
import java.util.HashMap

@Keep
data class PaymentsWebViewBundle(
    var webUrl: String,
    var title: String,
    var urlParams: HashMap<String, String>
) {

    /**
     * bundleOf stores the HashMap as a Serializable value.
     */
    fun getParamsAsBundle() = bundleOf(
        WEB_URL to webUrl,
        PAGE_TITLE to title,
        URL_PARAMS to urlParams
    )

    companion object {
        const val WEB_URL = "webUrl"
        const val PAGE_TITLE = "title"
        const val URL_PARAMS = "urlParams"
    }
}
