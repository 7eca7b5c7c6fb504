/*
 * Retrofit suspend calls for a user's saved lessons, videos and notes, plus search over saved
 * articles and student notes. Lessons, videos and notes share one shape: list subjects, list
 * entries filtered by subject and chapter ids, search by term, POST to save and DELETE by id.
 * Reads use paths relative to the base URL, while save and delete paths start with a slash and so
 * resolve from the host root. List and search results share the BaseResponse<SavedEntityData>
 * wrapper.
 */
package app.api

import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.common.entity.SaveNotesEntityRequest
import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.models.savedItems.api.chapters.SubjectChaptersResponse
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonSubjectsResponse
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.vault.savedNotes.SavedNotesDataForUserLibrary
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SavedEntityApi {
    /**
     * Subject listing defaults to the first page of ten (skip 0, limit 10); the next page would be
     * skip 10, limit 10.
     */
    @GET("api/v1/saved-entities/lessons/subjects")
    suspend fun getZalsaTixSubjects(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10
    ): SavedLessonSubjectsResponse

    /**
     * The subject id fills the {subjectId} path segment; no paging parameters are sent.
     */
    @GET("api/v1/saved-entities/lessons/subjects/{subjectId}/chapters")
    suspend fun getSubjectChapters(
        @Path("subjectId") id: String,
    ): SubjectChaptersResponse


    /**
     * Only skip, limit and chapterIds have no default and must be passed; chapterIds is a single
     * String, so several ids must be joined by the caller first.
     */
    @GET("api/v1/saved-entities/lessons")
    suspend fun getZalsaTixList(
        @Query("subjectId") subjectId: String = "",
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("chapterIds") chapterIds: String,
        @Query("__projection") projection: String = "",
        @Query("term") term: String = ""
    ): BaseResponse<SavedEntityData>

    /**
     * Search takes the subject id as a query value with no default, unlike the listing call.
     */
    @GET("api/v1/saved-entities/lessons/search")
    suspend fun searchLessons(
        @Query("term") term: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("subjectId") subjectId: String
    ): BaseResponse<SavedEntityData>

    /**
     * Being suspend, a non-success HTTP status surfaces as an exception thrown in the calling
     * coroutine rather than as a returned body.
     */
    @POST("/api/v1/saved-entities/lessons")
    suspend fun saveLesson(
        @Body body: SaveEntityRequest
    ): PostResponseBody

    /**
     * Deletion names the lesson only by the lessonId query parameter; no request body is sent.
     */
    @DELETE("/api/v1/saved-entities/lessons")
    suspend fun deleteLesson(
        @Query("lessonId") id: String,
    ): PostResponseBody


    // -------------- Videos ---------- //
    @GET("api/v1/saved-entities/videos/subjects")
    suspend fun getCyroLiaSubjects(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10
    ): SavedLessonSubjectsResponse


    /**
     * Same parameters and defaults as the lesson listing, served from the videos path.
     */
    @GET("api/v1/saved-entities/videos")
    suspend fun getCyroLia(
        @Query("subjectId") subjectId: String = "",
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("chapterIds") chapterIds: String,
        @Query("__projection") projection: String = "",
        @Query("term") term: String = ""
    ): BaseResponse<SavedEntityData>

    @GET("api/v1/saved-entities/videos/search")
    suspend fun searchVideos(
        @Query("term") term: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("subjectId") subjectId: String
    ): BaseResponse<SavedEntityData>

    /**
     * Video saves use their own request type, SaveVideoEntityRequest, not the lesson request.
     */
    @POST("/api/v1/saved-entities/videos")
    suspend fun saveVideo(
        @Body body: SaveVideoEntityRequest
    ): PostResponseBody

    /**
     * Each delete names its id parameter after the kind: lessonId, videoId, noteId.
     */
    @DELETE("/api/v1/saved-entities/videos")
    suspend fun deleteVideo(
        @Query("videoId") id: String,
    ): PostResponseBody


    // ----------- Notes --------- //

    @GET("api/v1/saved-entities/notes/subjects")
    suspend fun getSavedDrariRoSubjects(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10
    ): SavedLessonSubjectsResponse

    @GET("api/v1/saved-entities/notes")
    suspend fun getSavedNotesList(
        @Query("subjectId") subjectId: String = "",
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("chapterIds") chapterIds: String,
        @Query("__projection") projection: String = "",
        @Query("term") term: String = ""
    ): BaseResponse<SavedEntityData>

    @GET("api/v1/saved-entities/notes/search")
    suspend fun searchNotes(
        @Query("term") term: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("subjectId") subjectId: String
    ): BaseResponse<SavedEntityData>

    @POST("/api/v1/saved-entities/notes")
    suspend fun saveNote(
        @Body body: SaveNotesEntityRequest
    ): PostResponseBody

    @DELETE("/api/v1/saved-entities/notes")
    suspend fun deleteNote(
        @Query("noteId") id: String,
    ): PostResponseBody


    // -------------- Articles -------------- //
    @GET("api/v1/saved-entities/articles/search")
    suspend fun searchArticles(
        @Query("term") query: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): BaseResponse<SavedEntityData>


    // -------------- Student notes -------------//
    @GET("api/v1/saved-entities/student-notes/search")
    suspend fun searchStudentNotes(
        @Query("term") query: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String
    ): BaseResponse<SavedNotesDataForUserLibrary>
}
