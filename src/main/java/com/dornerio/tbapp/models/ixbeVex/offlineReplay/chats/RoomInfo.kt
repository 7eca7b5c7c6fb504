/*
 * Pairs a room's name with its id; both are mutable and non-null.
 */
package com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats

import androidx.annotation.Keep

@Keep
data class RoomInfo(

    var roomName: String,

    var roomId: String
)
