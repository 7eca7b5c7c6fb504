/*
 * Wraps required doubt details; unlike PostDoubtBody.details, this cannot be null.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep

@Keep
data class PostDoubtDoubt(
    var details: PostDoubtDoubtDetails
)
