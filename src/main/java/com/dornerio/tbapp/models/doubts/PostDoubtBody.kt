/*
 * Request payload for posting a doubt; string ids default to empty strings and nested objects
 * default to null.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep

@Keep
data class PostDoubtBody(
    var entityId: String? = "",
    var subjectId: String? = "",
    var entityType: String? = "",
    var details: PostDoubtDetails? = null,
    var doubt: PostDoubtDoubt? = null,
    var tags: ArrayList<SelectedDoubtTag>? = null,
    var goalId: String? = ""
)
