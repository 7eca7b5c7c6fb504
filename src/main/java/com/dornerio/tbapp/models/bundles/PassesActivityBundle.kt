/*
 * Data class wrapping a single tag string, compared by value.
 */
package com.dornerio.tbapp.models.bundles

import androidx.annotation.Keep

@Keep
data class PassesActivityBundle(
    var tag:String
)
