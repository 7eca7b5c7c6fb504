package com.dornerio.tbapp.livechat_module.liveChat

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The chat tab of a live class. It shows the class's chat room the way the replay tab does
 * (same room list, messages and actions); a room whose chat is not enabled shows the
 * not-generated state. The class and video extras stay in the arguments for the chat's callers.
 */
class LiveChatFragment : ReplayLiveChatFragment() {

    val chatExtras: ChatExtras?
        get() = arguments?.getParcelable(CHAT_EXTRAS_KEY)

    val courseVideoExtras: CourseVideoExtras?
        get() = arguments?.getParcelable(COURSE_VIDEO_EXTRAS_KEY)

    companion object {
        const val CHAT_EXTRAS_KEY = "chatExtras"
        const val COURSE_VIDEO_EXTRAS_KEY = "courseVideoExtras"

        @Parcelize
        data class ChatExtras(
            val roomId: String,
            val m3u8Url: String,
            val isChatEnabled: Boolean
        ) : Parcelable

        @Parcelize
        data class CourseVideoExtras(
            val productId: String?,
            val classId: String?,
            val vId: String?,
            val liveVideoId: String?,
            val vTitle: String?,
            val entityTitle: String?,
            val deeplinkBatchId: String?,
            val deeplinkVideoId: String?
        ) : Parcelable

        fun newInstance(chatExtras: ChatExtras, videoExtras: CourseVideoExtras): LiveChatFragment {
            val args = Bundle()
            args.putString(ReplayLiveChatFragment.ROOM_NAME_KEY, chatExtras.roomId)
            args.putBoolean(ReplayLiveChatFragment.CHAT_NOT_GENERATED_KEY, !chatExtras.isChatEnabled)
            args.putParcelable(CHAT_EXTRAS_KEY, chatExtras)
            args.putParcelable(COURSE_VIDEO_EXTRAS_KEY, videoExtras)
            val fragment = LiveChatFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
