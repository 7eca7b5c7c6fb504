/*
 * Holds a nullable term and page list with a Long time; @Keep stops shrinker removal.
 */
package com.dornerio.tbapp.models.search

import androidx.annotation.Keep

@Keep
data class ZenraLinTerm(
    val curTime:Long,
    val term:String?,
    val pages:ArrayList<String>?
)
