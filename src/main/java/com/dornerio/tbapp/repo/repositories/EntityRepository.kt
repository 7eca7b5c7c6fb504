/*
 * Turns saved-item API responses into flat lists of display rows (chapter rows, a subject list
 * row, month header rows and question rows) and forwards save, unsave and feedback requests. Each
 * suspending method switches to ioDispatcher, runs a fetch or post block through async, awaits it
 * and, for fetches, passes the result to one of the mapping methods here. buildQuestionItems keeps
 * state across calls in items, savedQuestionList, dateHeaders and itemIndex: a page 0 call resets
 * it and later pages append. Questions whose qid is in excludedIds are left out of both lists.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.SavedEntityApi
import app.api.SavedQuestionApi
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateFormatter
import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.common.entity.SaveNotesEntityRequest
import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.models.savedItems.SavedItemChapter
import com.dornerio.tbapp.models.savedItems.api.chapters.SubjectChaptersResponse
import com.dornerio.tbapp.models.norraRio.SaveQuestionResponseBody
import com.dornerio.tbapp.models.norraRio.SavedQuestionChapters
import com.dornerio.tbapp.models.norraRio.NorraRioSubjectList
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionDate
import com.dornerio.tbapp.models.norraRio.Subject
import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import com.dornerio.tbapp.models.norraRio.api.chapters.SubjectChapters
import com.dornerio.tbapp.models.norraRio.api.subject.SavedQuestionSubjects
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import io.reactivex.Single

/**
 * Location where common methods between saved questions and saved videos are present
 */
class EntityRepository internal constructor() : BaseRepository() {

    internal val questionService: SavedQuestionApi = retrofit.create(SavedQuestionApi::class.java)
    internal val chapterService: SavedEntityApi = retrofit.create(SavedEntityApi::class.java)
    /**
     * Maps a header key to the month labels already emitted for it, so each month header appears
     * once per key, even across pages. A page 0 call empties the entry for its key.
     */
    var dateHeaders = hashMapOf<String, MutableList<String?>>()
    /**
     * Counts every question buildQuestionItems walks since the last page 0 call, excluded ones
     * included, and is stored in each question row.
     */
    var itemIndex = 0
        private set
    /**
     * Accumulated rows that buildQuestionItems returns; the same list object is returned, so a
     * caller holding it sees later pages appended.
     */
    var items: MutableList<Any> = ArrayList()
    var savedQuestionList: MutableList<Any> = ArrayList()

    /**
     * The setter is private, but callers can still add ids to the list itself.
     */
    var excludedIds : MutableList<String> = ArrayList()
        private set

    /**
     * A chapter with a null count gets "0" and a null id or title gets an empty string; a null
     * data or chapters list gives an empty result.
     */
    internal fun toChapterItems(response : SubjectChaptersResponse) : List<Any> {
        val items = ArrayList<Any>()
        response.data?.chapters?.forEach {
            val count = it.count?.toInt() ?: 0
            val title = it.title ?: ""
            val id = it.id ?: ""
            val chapter = SavedItemChapter()
            chapter.count = count.toString()
            chapter.id = id
            chapter.title = title
            items.add(chapter)
        }
        return items
    }

    internal fun toQuadeRia(chapters: SubjectChapters): List<Any> {
        val items = ArrayList<Any>()
        chapters.data?.chapter?.forEach {
            val chapterObj = SavedQuestionChapters()
            val count1 = it.count?.toInt() ?: 0
            val id1 = it.id ?: ""
            val title = it.title ?: ""
            chapterObj.count = count1.toString()
            chapterObj.id = id1
            chapterObj.title = title
            items.add(chapterObj)
        }
        return items
    }

    /**
     * Copies the questions as they are, with no exclusion and no title stripping.
     */
    internal fun toSavedQuestionList(question: SavedQuestion): List<Any> {
        val originalItems = ArrayList<Any>()
        question.data?.norraRio?.forEach {
            originalItems.add(it)
        }
        return originalItems
    }

    /**
     * Makes two passes over the same questions: the first fills savedQuestionList, the second adds
     * header and question rows to items. For example, with a non-empty title, two questions from
     * one month followed by one from the next month give header, q1, q2, header, q3.
     */
    internal fun buildQuestionItems(question: SavedQuestion,
                                   questionTitle: String,
                                   page: Int,
                                   sort: String): List<Any> {
        // Any other page value appends to the rows kept from earlier calls.
        if (page == 0) {
            if (dateHeaders.containsKey(questionTitle)) {
                dateHeaders[questionTitle] = ArrayList()
            }
            items = ArrayList()
            savedQuestionList = ArrayList()
            itemIndex = 0
        }

        question.data?.norraRio?.forEach {
            val qId = it.qid
            if(!excludedIds.contains(qId)){
                val title = it.title ?: ""
                if(title.isNotEmpty()){
                    it.title = stripTrailingSeparator(title)
                }
                savedQuestionList.add(it)
            }
        }

        // Shared across the loop so a question without updatedOn falls under the month of the
        // question before it.
        question.data?.norraRio?.let { norraRio ->
            // A question without an update date stays under the previous question's month
            var formattedDate = ""
            norraRio.forEach {
                // Incremented before the exclusion check, so excluded questions still advance the
                // index of later rows.
                itemIndex++
                val qId = it.qid
                if(!excludedIds.contains(qId)){
                    val updatedOn = it.updatedOn
                    if (updatedOn != null) {
                        formattedDate = DateFormatter.formatDate(AppUtils.parseServerTime(updatedOn), "MMM yyyy")
                    }
                    // With an empty questionTitle neither branch runs, so only question rows are
                    // added and no month headers.
                    if (!dateHeaders.containsKey(questionTitle) && questionTitle.isNotEmpty()) {
                        dateHeaders[questionTitle] = ArrayList()
                        items.add(SavedSubjectQuestionDate(formattedDate))
                        val tempHeader: MutableList<String?> = dateHeaders[questionTitle]!!
                        tempHeader.add(formattedDate)
                        dateHeaders[questionTitle] = tempHeader
                    } else if (questionTitle.isNotEmpty()) {
                        val tempHeader: MutableList<String?> = dateHeaders[questionTitle]!!
                        // A header is added only for a month not yet recorded under this key,
                        // which also stops repeats across pages.
                        if (!tempHeader.contains(formattedDate)) {
                            items.add(SavedSubjectQuestionDate(formattedDate))
                            tempHeader.add(formattedDate)
                            dateHeaders[questionTitle] = tempHeader
                        }
                    }
                    val body = it.title ?: ""
                    val questionId = it.qid ?: ""
                    val subjects = ArrayList<String>()
                    it.globalConcepts?.forEach {
                        it.subject?.let {
                            it.id?.let { subjectId ->
                                subjects.add(subjectId)
                            }
                        }
                    }
                    // The title key is added to the row's subject ids when not already there, even
                    // when it is empty.
                    if (!subjects.contains(questionTitle)) {
                        subjects.add(questionTitle)
                    }
                    // A question with no data value adds no row, though it stays in
                    // savedQuestionList and may already have added a month header.
                    it.data?.value?.let { data ->
                        items.add(SavedSubjectQuestionData(AppUtils.stripTrailingBreaks(data),
                                stripTrailingSeparator(body),
                                questionId, subjects, sort, itemIndex))
                    }
                }
            }
        }
        return items
    }

    /**
     * Builds a subject list row first, only when at least one subject has an id, then a header and
     * the question rows. Subjects with a null id are skipped; a null count becomes 0.
     */
    internal fun buildSubjectItems(subjects: SavedQuestionSubjects,
                                  question: SavedQuestion): List<Any> {
        val items = ArrayList<Any>()
        val subjectList = NorraRioSubjectList()

        subjectList.subjectList = arrayListOf()

        for (subject in subjects.data?.subjects?.filterNotNull() ?: listOf()) {
            subject.id?.let {
                subjectList.subjectList.add(Subject(subject.count?.toInt() ?: 0, it, subject.title
                        ?: ""))
            }
        }

        if (subjectList.subjectList.isNotEmpty()) {
            items.add(subjectList)
        }

        if (question.data?.norraRio?.isNullOrEmpty() == false) {
            items.add(SavedSubjectQuestionDate(R.string.recently_saved.toString(), false))
            // Page 0 with an empty title resets the shared question state and adds no month
            // headers; the rows are appended after the subject row.
            items.addAll(buildQuestionItems(question, "", 0, ""))
        }
        return items
    }

    /**
     * Removes one trailing "| " only when the text is longer than that separator: "Algebra| "
     * becomes "Algebra", "A| | " becomes "A| ", and "| " alone is returned unchanged.
     */
    fun stripTrailingSeparator(source: String): String {
        val trailingString = "| "
        val temp = if (source.length > trailingString.length) {
            val substring = source.subSequence(source.length - trailingString.length, source.length).toString()
            if (substring == trailingString) {
                source.subSequence(0, source.length - trailingString.length).toString()
            } else {
                source
            }
        } else {
            source
        }
        return temp
    }


    internal fun getDefaultQuestionsJsonValue(): String {
        return "{\"norraRio\": {\"data\": 1}}"
    }

    /**
     * Post
     */
    suspend fun unSaveItem(saveEntityRequest: SaveEntityRequest):PostResponseBody = withContext(ioDispatcher){
        // Runs the block on the IO dispatcher and suspends until its response is ready; an
        // exception from the block is rethrown to the caller.
        async(block = UnSaveItemPost(this@EntityRepository,saveEntityRequest)).await()
    }

    suspend fun saveItem(saveEntityRequest: SaveEntityRequest):PostResponseBody = withContext(ioDispatcher){
        async(block = SaveItemPost(this@EntityRepository, saveEntityRequest)).await()
    }

    /**
     * Returns the API's Single without switching dispatcher, so threading is left to whoever
     * subscribes.
     */
    fun postRemoveSavedQuestion(response: PostResponseQuestionBody): Single<PostResponseBody> {
        return questionService.deleteSavedQuestionAsync(response)
    }


    suspend fun postExpertReplyFeedback(qId: String, feedbackReaction: String, requestId: String):PostResponseBody = withContext(ioDispatcher){
        // The block receives requestId before feedbackReaction, the reverse of this method's
        // parameter order.
        async(block = ExpertReplyFeedbackPost(this@EntityRepository,qId,requestId,feedbackReaction)).await()
    }


    suspend fun postRemoveSavedQuestionId(saveQuestionsBody: PostResponseQuestionBody):PostResponseBody = withContext(ioDispatcher){
        async(block = RemoveSavedQuestionPost(this@EntityRepository,saveQuestionsBody)).await()
    }

    /**
     * Get
     */

    suspend fun fetchSubjectChapters(subjectID:String):List<Any> = withContext(ioDispatcher){
        val dataFetchJob = async(block = SubjectChaptersFetch(this@EntityRepository, subjectID)).await()
        // Maps the awaited chapters into SavedQuestionChapters rows.
        toQuadeRia(dataFetchJob)
    }

    suspend fun fetchSavedQuestionSubjects(subjectId:String,chapterID:String):List<Any> = withContext(ioDispatcher){
        // Both fetches start before either is awaited, so they run concurrently; subjectId and
        // chapterID go only to the latest-question fetch.
        val dataFetchJob = async(block = SavedQuestionSubjectsFetch(this@EntityRepository))
        val dataFetchTwo = async(block = LatestSavedQuestionFetch(this@EntityRepository,subjectId,chapterID))
        buildSubjectItems(dataFetchJob.await(),dataFetchTwo.await())
    }

    suspend fun fetchQuestionInLanguage(chapterID:String,language: String):List<Any> = withContext(ioDispatcher){
        val dataFetchJob = async(block = SavedQuestionLanguageFetch(this@EntityRepository,chapterID,language))
        // The raw questions are returned with no exclusion, headers or title stripping.
        toSavedQuestionList(dataFetchJob.await())
    }

    suspend fun fetchSearchQuestions(subjectID : String,query: String):List<Any> = withContext(ioDispatcher){
        var dataFetchJob = async(block = SearchedQuestionFetch(this@EntityRepository,query,subjectID))
        // subjectID is the month-header key, and page 0 means these results replace any rows built
        // before.
        buildQuestionItems(dataFetchJob.await(),subjectID,0,"")
    }

    suspend fun getSubjectQuestionListData(subjectID : String, twoYearsAgoDate : String, limit : Int, pageSize : Int, questionType : String, shortQuestions: String,subjectTitle: String):List<Any> = withContext(ioDispatcher){
        var dataFetchJob = async(block =
            SubjectQuestionListFetch(this@EntityRepository,subjectID,twoYearsAgoDate,limit,pageSize,questionType,shortQuestions))
        // limit is passed as the page, so a limit of 0 resets the rows; twoYearsAgoDate is the
        // header key and subjectTitle is stored as each row's sort value.
        buildQuestionItems(dataFetchJob.await(),twoYearsAgoDate,limit,subjectTitle)
    }

    suspend fun fetchSubjectChapterItems(subjectID: String, subjectName:String): List<Any> = withContext(ioDispatcher){
        val data = async(block = SubjectChaptersDataFetch(this@EntityRepository,subjectID)).await()
        toChapterItems(data)
    }

    suspend fun saveNotesItem(saveNotesEntityRequest: SaveNotesEntityRequest):PostResponseBody = withContext(ioDispatcher){
            async(block = SaveNotesItemPost(this@EntityRepository,saveNotesEntityRequest)).await()
    }

    suspend fun saveVideoItem(saveNotesEntityRequest: SaveVideoEntityRequest):PostResponseBody = withContext(ioDispatcher){
        async(block = SaveVideoItemPost(this@EntityRepository,saveNotesEntityRequest)).await()
    }

    suspend fun unSaveNotesItem(saveNotesEntityRequest: SaveNotesEntityRequest):PostResponseBody = withContext(ioDispatcher){
            async(block = UnSaveNotesItemPost(this@EntityRepository,saveNotesEntityRequest)).await()
        }

    suspend fun unSaveVideoItem(saveNotesEntityRequest: SaveVideoEntityRequest):PostResponseBody = withContext(ioDispatcher){
        async(block = UnSaveVideoItemPost(this@EntityRepository,saveNotesEntityRequest)).await()
    }

    fun saveQuestionResponse(saveQuestionResponse: SaveQuestionResponseBody): Single<PostResponseBody> {
        // The single body is wrapped in a one-element list for the API call.
        val list = ArrayList<SaveQuestionResponseBody>()
        list.add(saveQuestionResponse)
        return questionService.saveQuestions(list)
    }
}
