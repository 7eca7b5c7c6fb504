/*
 * Immutable pair of a center id and its banner URL string.
 */
package com.dornerio.tbapp.models.center

import androidx.annotation.Keep

@Keep
data class Center(val id: String, val bannerUrl: String)
