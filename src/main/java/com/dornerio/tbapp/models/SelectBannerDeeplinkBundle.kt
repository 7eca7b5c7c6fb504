/*
 * Keeps one deferred deeplink string. It is not a data class, so equality goes by identity.
 */
package com.dornerio.tbapp.models

import androidx.annotation.Keep

@Keep
class SelectBannerDeeplinkBundle(
    val deferredDeeplink: String = ""
)
