/*
 * Holds the details of one chat room read from JSON, nesting the Admins and Students groups
 * alongside its times and message count.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.videoModule.chats.models.server.offlineReplay.chatRoomInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by reflection, so a missing "_id" can still leave id null even though its
 * Kotlin type is non-null.
 */
@Keep
data class ChatRoomInfoData(@SerializedName("admins")
                            val admins: Admins?,
                            @SerializedName("chatStart")
                            val chatStart: Long?,
                            @SerializedName("_id")
                            val id: String,
                            @SerializedName("msgCount")
                            val msgCount: Int?,
                            @SerializedName("roomName")
                            val roomName: String?,
                            @SerializedName("startTime")
                            val startTime: Long?,
                            @SerializedName("students")
                            val students: Students?
)
