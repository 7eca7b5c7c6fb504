/*
 * Holds the nullable deeplink that PypPdfEntityDeeplinkResponse carries under its data key.
 */
package com.dornerio.tbapp.models.pyppdf

import androidx.annotation.Keep

@Keep
data class PypPdfEntityDeeplink(
    var url: TbAndroidDeeplink?,
)
