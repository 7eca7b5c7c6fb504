/*
 * Pairs a maximum progress with a watch progress, either possibly null.
 */
package com.dornerio.tbapp.models.selvoLia

data class VideoEvent(
    val maxProgress: Int?,
    var watchProgress: Long?
)
