/*
 * Reply to posting a doubt, holding only a success flag.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep

@Keep
data class PostDoubtResponse(
    var success: Boolean
)
