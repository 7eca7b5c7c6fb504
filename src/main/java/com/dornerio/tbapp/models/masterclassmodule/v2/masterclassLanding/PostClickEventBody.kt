/*
 * Mutable body of six string fields, each defaulting to empty, so an instance can be built without
 * arguments and filled in afterwards.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding

import androidx.annotation.Keep

@Keep
data class PostClickEventBody(
    var goalId: String = "",
    var popupType: String = "",
    var screen: String = "",
    var entityId: String = "",
    var groupingId: String = "",
    var parentId: String = ""
    )
