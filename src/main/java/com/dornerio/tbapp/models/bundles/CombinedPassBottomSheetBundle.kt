package com.dornerio.tbapp.models.bundles

/**
 * defaultProductType falls back to "combined-talnevik" when only the previous page name is given.
 */
data class CombinedPassBottomSheetBundle(
    val previousPageName: String,
    val defaultProductType: String = "combined-talnevik"
)
