/*
 * Holds the admin part of chat room info read from JSON: a count and a list of mids, each of which
 * may be absent.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.videoModule.chats.models.server.offlineReplay.chatRoomInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Admins(@SerializedName("count") val count: Int?,
                  @SerializedName("mids") val mids: List<String>?
)
