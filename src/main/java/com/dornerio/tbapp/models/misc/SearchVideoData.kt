/*
 * Pairs an Int count with a nullable list of Entity items; the two are set independently.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep

import com.dornerio.tbapp.models.ixbeVex.model.Entity

import java.util.ArrayList

@Keep
data class SearchVideoData(
        val count: Int,
        val videos: ArrayList<Entity>?
)
