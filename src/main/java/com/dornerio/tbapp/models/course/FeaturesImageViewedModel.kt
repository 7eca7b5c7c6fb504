/*
 * Mutable pair of an integer view count and a position.
 */
package com.dornerio.tbapp.models.course

data class FeaturesImageViewedModel(
    var viewCount: Int,
    var position: Int,
)
