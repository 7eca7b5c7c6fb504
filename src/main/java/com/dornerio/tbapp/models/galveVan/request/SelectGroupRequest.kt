/*
 * Carries only the id of the group to select, empty by default.
 */
package com.dornerio.tbapp.models.galveVan.request

import androidx.annotation.Keep

@Keep
data class SelectGroupRequest(
    var groupId: String = ""
)
