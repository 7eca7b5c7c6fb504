/*
 * Wraps the chat room info reply, with data holding a ChatRoomInfoData next to the server's
 * curTime and success flag.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.videoModule.chats.models.server.offlineReplay.chatRoomInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers should check both success and data before they read the
 * room.
 */
@Keep
data class ChatRoomInfoResponse(@SerializedName("curTime") val curTime:String?,
                                @SerializedName("data") val data:ChatRoomInfoData?,
                                @SerializedName("success") val success:Boolean?)
