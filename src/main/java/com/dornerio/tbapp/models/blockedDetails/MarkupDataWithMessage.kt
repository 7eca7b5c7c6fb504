/*
 * Pairs an optional MarkupData with an optional message, both null when left out.
 */
package com.dornerio.tbapp.models.blockedDetails

import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.MarkupData

data class MarkupDataWithMessage (
    val markupData: MarkupData? = null,
    val message: String? = null,
)
