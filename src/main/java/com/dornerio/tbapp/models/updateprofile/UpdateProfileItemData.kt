/*
 * Pairs a missing-data flag with the list of unavailable profile items.
 */
package com.dornerio.tbapp.models.updateprofile

import androidx.annotation.Keep

@Keep
data class UpdateProfileItemData(
    var isDataUnavailable: Boolean = false,
    val unavailableDataList: List<String>
)
