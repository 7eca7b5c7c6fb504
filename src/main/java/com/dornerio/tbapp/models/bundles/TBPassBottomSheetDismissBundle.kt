/*
 * Holds one flag saying whether the bottom sheet should be dismissed.
 */
package com.dornerio.tbapp.models.bundles

import androidx.annotation.Keep

@Keep
data class TBPassBottomSheetDismissBundle(
    val shouldDismiss: Boolean
)
