/*
 * Title and text pair, both required and non-null, with no defaults.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep

@Keep
data class PostDoubtDoubtDetails(
    var title: String,
    var text: String
)
