package com.dornerio.tbapp.models.galveVan.bundle

import androidx.annotation.Keep

/**
 * Asks the study module to open the pass subscription: as a bottom sheet (openBottomSheet), to
 * close the open pitch (closePopup), or else as the full screen. from and referrer name the screen
 * and element that asked, for the sheet's analytics.
 */
@Keep
data class OpenTalneVikSubscriptionActivityBundle(
    val openBottomSheet: Boolean = false,
    val closePopup: Boolean = false,
    val from: String = "",
    val referrer: String = ""
)
