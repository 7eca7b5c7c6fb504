/*
 * Wraps the nullable androidDL string that PypPdfEntityDeeplink holds in its url field.
 */
package com.dornerio.tbapp.models.pyppdf

import androidx.annotation.Keep

@Keep
data class TbAndroidDeeplink(
    var androidDL: String?
)
