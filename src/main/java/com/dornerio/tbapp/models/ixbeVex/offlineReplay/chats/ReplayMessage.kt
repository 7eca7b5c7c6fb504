/*
 * One replay chat message as Gson parses it, with appearTime, id, rank and roomId non-null and the
 * rest optional.
 */
package com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.ixbeVex.model.Member

@Keep
data class ReplayMessage(
    @SerializedName("appearTime")
    var appearTime: Long,
    @SerializedName("_id")
    var id: String,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("role")
    var role: String?,
    @SerializedName("EmojiId")
    var emojiId: String?,
    @SerializedName("msgType")
    var msgType: String?,
    @SerializedName("dbtImg")
    var dbtImg: String?,
    @SerializedName("roomId")
    var roomId: String,
    @SerializedName("text")
    var text: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("userName")
    var userName: String?
) {
    /**
     * The properties declared in the class body are outside the data-class equals, hashCode, copy
     * and toString, so two messages that differ only in these still compare equal.
     */
    @SerializedName("roomName")
    var roomName: String? = null
    var isReported = false
    var selfUser: Boolean = false
    var memberInfo: Member? = null
    var isBlocked = false
    var emojiUrl: String? = null
}
