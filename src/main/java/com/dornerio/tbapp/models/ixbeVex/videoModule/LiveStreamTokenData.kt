/*
 * Mutable holder for a live stream token, its client id and a timestamp.
 */
package com.dornerio.tbapp.models.ixbeVex.videoModule

data class LiveStreamTokenData(
    var clientId: Int,
    var token: String,
    var timestamp: Long
)
