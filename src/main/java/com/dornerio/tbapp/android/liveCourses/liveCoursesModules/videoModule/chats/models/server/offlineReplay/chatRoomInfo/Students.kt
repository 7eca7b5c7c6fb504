/*
 * Holds the student part of chat room info from JSON, with the same count and mids shape as
 * Admins.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.videoModule.chats.models.server.offlineReplay.chatRoomInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Students(@SerializedName("count")
                    val count: Int?,
                    @SerializedName("mids")
                    val mids: List<String>?
)
