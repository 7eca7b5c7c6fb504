/*
 * Declares live-chat calls: member lookup as an RxJava Single, plus suspend calls for room info,
 * replay messages and reporting a message. Replay messages come either from the messages endpoint,
 * windowed by its query parameters, or as a bare list from whatever URL the caller passes.
 */
package app.api

import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.videoModule.chats.models.server.offlineReplay.chatRoomInfo.ChatRoomInfoResponse
import com.dornerio.tbapp.models.ixbeVex.model.MembersResponse
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayChatResponse
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import com.dornerio.tbapp.models.testbookSelect.reqCall.response.CommonResponseWithMessageOnly
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.ArrayList

interface LiveChatApi {

    @GET("api/v1/students/fetchusers")
    fun fetchMembers(
            @Query("students") studentsId: String,
            @Query("admins") adminsID: String
    ): Single<MembersResponse>

    /**
     * Binds the path placeholder groupID to the roomID argument.
     */
    @retrofit2.http.GET("api/v1/chat/info/{groupID}")
    suspend fun fetchChatRoomInfo(
            @Path("groupID") roomID: String
    ): ChatRoomInfoResponse

    @GET("api/v1/chat/messages/{roomID}")
    suspend fun getReplayMessages(
            @Path("roomID") roomID: String,
            @Query("videoTime") videoTime: String = "",
            @Query("preFill") preFill: Int = 0,
            @Query("postFill") postFill: String = "",
            @Query("start") start: String = "",
            @Query("end") end: String = "",
    ): ReplayChatResponse

    @GET
    suspend fun fetchReplayMessages(
            @Url url: String
    ): ArrayList<ReplayMessage>

    /**
     * All four values travel in the query string, so the POST carries no body.
     */
    @POST("api/v1/chat/report-messages")
    suspend fun reportChatMessage(
            @Query("chatMsgId") chatMsgId: String,
            @Query("eventId") eventId: String,
            @Query("reportedUserId") reportedUserId: String,
            @Query("report") report: String
    ): CommonResponseWithMessageOnly

}
