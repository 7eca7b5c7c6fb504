/*
 * Sends practice answers, marks modules complete or incomplete, and loads next-module details,
 * product flags and lesson progress through the repository. Most results are published as
 * RequestResult values (Loading, Success or Error) in LiveData that the screen reads through the
 * getter methods. Answer posting and module completion use RxJava chains that do the work on the
 * io scheduler and deliver results on the main thread. The fetches run as coroutines in
 * viewModelScope. The list of pending questions is shared between the two submit methods and the
 * success handler, so answers the server has not yet acknowledged are sent again with the next
 * submission.
 */
package app.cytano.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.SingleLiveEvent
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.Response
import com.dornerio.tbapp.models.course.postCytaNoQuestions.PostCytaNoQuestionsResponse
import com.dornerio.tbapp.models.course.postModuleCompletion.PostModuleCompletionResponse
import com.dornerio.tbapp.models.course.product.ProductFlagDetails
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CytaNoRepository
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers

class CytaNoViewModel(private val context: Context, private val cytaNoRepo: CytaNoRepository) : ViewModel(){
    /**
     * Holds every submitted question that the server has not yet confirmed with a matching
     * response. Each submit appends to it and sends the whole list. A failed post leaves it
     * untouched, so the next submit resends those questions.
     */
    private var pendingQuestions: ArrayList<CytaNoQuestion> = ArrayList()

    private var questionPostResult = MutableLiveData<RequestResult<Any>>()
    private var completeModuleResult = MutableLiveData<RequestResult<Any>>()
    private var incompleteModuleResult = MutableLiveData<RequestResult<Any>>()
    private var genericLiveData = MutableLiveData<Any>()
    private var questionEvent = SingleLiveEvent<CytaNoQuestion>()
    private val entityDetailsResult = MutableLiveData<RequestResult<Any>>()
    private val resultLiveData = MutableLiveData<RequestResult<Any>>()
    private val courseModuleLiveData = MutableLiveData<CourseModuleResponse>()
    private val lessonProgressResult = MutableLiveData<RequestResult<Any>>()
    private val productFlagsLiveData = MutableLiveData<RequestResult<ProductFlagDetails>>()

    fun markModuleComplete(cytaNoBundle: CytaNoBundle){
        // Loading is set before the chain is built. If postModuleCompletion returns null, the safe
        // calls skip the subscription and Loading is never replaced.
        completeModuleResult.value = RequestResult.Loading(Unit)
        cytaNoRepo
            .postModuleCompletion(cytaNoBundle, "complete")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.retry(3L)
            ?.subscribe({ response ->
                response?.let { postCompleteModuleSuccess(it) }
            }, { e ->
                postCompleteModuleError(e)
            })
    }

    /**
     * Same request as markModuleComplete but with the "incomplete" status. Its Loading, Success and
     * Error results all go to the completion LiveData.
     */
    fun markModuleIncomplete(cytaNoBundle: CytaNoBundle){
        // the loading state is reported through the completion LiveData
        completeModuleResult.value = RequestResult.Loading(Unit)
        cytaNoRepo
            .postModuleCompletion(cytaNoBundle, "incomplete")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.retry(3L)
            ?.subscribe({ response ->
                response?.let { postIncompleteModuleSuccess(it) }
            }, { e ->
                postIncompleteModuleError(e)
            })
    }

    fun getCourseEntityInfo(moduleId: String, courseId: String, projection: String) {
        viewModelScope.launch {
            try {
                // The result is always loaded through fetchNextModule, the same repository call
                // that getEntityDetails uses.
                val result = cytaNoRepo.fetchNextModule(
                    moduleId,
                    courseId,
                    projection,
                    ""
                )
                // Only a successful fetch reaches this line. No Loading or Error value is ever
                // posted to this LiveData. viewModelScope runs on the main thread, so assigning
                // value here is allowed.
                courseModuleLiveData.value = result
            } catch (e: Exception) {
                // failures are ignored here
            }
        }
    }

    fun getCourseModuleLiveData(): MutableLiveData<CourseModuleResponse> {
        return courseModuleLiveData
    }

    fun getRepository(): CytaNoRepository {
        return this.cytaNoRepo
    }

    fun getEntityDetails(
        practiceId: String,
        courseId: String,
        projection: String,
        lessonId: String
    ){
        viewModelScope.launch {
            try {
                // getEntityDetails and getNextActivityDetailsForNonCourse both write to this one
                // LiveData. An observer cannot tell which call produced a value, and a slower
                // earlier call can overwrite a later one.
                entityDetailsResult.value = RequestResult.Loading("loading")
                val result = cytaNoRepo.fetchNextModule(practiceId, courseId, projection, lessonId)
                entityDetailsResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                entityDetailsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getEntityDetailsLiveData(): MutableLiveData<RequestResult<Any>> {
        return entityDetailsResult
    }

    fun getNextActivityDetailsForNonCourse(practiceId: String, lessonId: String, parentType: String, parentId: String) {
        viewModelScope.launch {
            try {
                entityDetailsResult.value = RequestResult.Loading("loading")
                val result = cytaNoRepo.getNextModuleForNonCourseLesson(practiceId, lessonId, parentType, parentId)
                entityDetailsResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                entityDetailsResult.value = RequestResult.Error(e)
            }
        }
    }


    fun getQuestionPostResult(): MutableLiveData<RequestResult<Any>> {
        return questionPostResult
    }

    private fun postQuestionsSuccess(data: PostCytaNoQuestionsResponse) {
        // If the response carries no questionsResponses, the pending list is kept whole and
        // everything is resent on the next submit.
        data.questionsResponses?.let { removeAnsweredQuestions(it, pendingQuestions) }
        questionPostResult.value = RequestResult.Success(data)
    }

    private fun postQuestionsError(e: Throwable){
        questionPostResult.value = RequestResult.Error(e)
    }

    // keeps only the questions that have no response from the server yet
    private fun removeAnsweredQuestions(responses: ArrayList<Response>, questions: ArrayList<CytaNoQuestion>) {
        // The local list shadows the field, so matches are looked up in the original list while
        // they are removed from the copy. Example: pending [A, B, C] with responses for A and C
        // leaves [B]. A question added twice is matched once for each copy, so both copies are
        // removed.
        var pendingQuestions: ArrayList<CytaNoQuestion> = ArrayList<CytaNoQuestion>()
        pendingQuestions.addAll(questions)
        for (i in responses.indices) {
            for (j in questions.indices) {
                if (responses[i].qid == questions[j].id) {
                    // remove relies on CytaNoQuestion equality and deletes the first equal
                    // element.
                    pendingQuestions.remove(questions[j])
                }
            }
        }

        // The field is replaced by the filtered copy instead of being changed in place.
        this.pendingQuestions = pendingQuestions
    }


    private fun postCompleteModuleSuccess(data: PostModuleCompletionResponse) {
        completeModuleResult.value = RequestResult.Success(data)
    }

    private fun postCompleteModuleError(e: Throwable) {
        // The stack trace is printed, and then the error is passed to observers of
        // completeModuleResult.
        e.printStackTrace()
        completeModuleResult.value = RequestResult.Error(e)
    }


    private fun postIncompleteModuleSuccess(data: PostModuleCompletionResponse) {
        completeModuleResult.value = RequestResult.Success(data)
    }

    private fun postIncompleteModuleError(e: Throwable) {
        e.printStackTrace()
        completeModuleResult.value = RequestResult.Error(e)
    }

    fun getLessonProgressLiveData(): MutableLiveData<RequestResult<Any>> {
        return lessonProgressResult
    }

    fun getCompleteModuleLiveData(): MutableLiveData<RequestResult<Any>> {
        return completeModuleResult
    }

    fun getProductFlags(courseId: String){
        viewModelScope.launch {
            try {
                val result = cytaNoRepo.getProductFlags(courseId)
                // A null result posts nothing, so observers keep their previous value. Unlike the
                // other fetches, this catch takes any Throwable.
                result?.run {
                    productFlagsLiveData.value = RequestResult.Success(this)
                }
            } catch (e: Throwable){
                productFlagsLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getProductFlagsLiveData(): MutableLiveData<RequestResult<ProductFlagDetails>> {
        return productFlagsLiveData
    }


    fun submitPracticeQuestion(cytaNoBundle: CytaNoBundle, cytaNoQuestion: CytaNoQuestion, isLastQuestion: Boolean) {
        // The question is appended before posting. The request therefore carries this answer
        // together with every earlier answer that is still unconfirmed.
        pendingQuestions.add(cytaNoQuestion)

        questionPostResult.value = RequestResult.Loading(Unit)
        // This chain has no retry and no null-safe calls. A failure goes straight to
        // postQuestionsError, and the question stays pending.
        cytaNoRepo.postPracticeQuestions(cytaNoBundle, pendingQuestions, isLastQuestion)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                postQuestionsSuccess(response)
            }, { e ->
                postQuestionsError(e)
            })
    }

    fun submitNonCytaNoQuestion(lessonId: String, parentId: String, parentType: String,
                                        practiceId: String, isLastQuestion: Boolean,
                                        cytaNoQuestion: CytaNoQuestion) {
        // The lesson flow shares the same pending list and the same result LiveData as
        // submitPracticeQuestion. Unconfirmed answers from either flow are therefore sent together
        // here.
        pendingQuestions.add(cytaNoQuestion)

        questionPostResult.value = RequestResult.Loading(Unit)
        cytaNoRepo.postPracticeQuestionsForLesson(practiceId, parentId, parentType, lessonId, isLastQuestion, pendingQuestions)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    postQuestionsSuccess(response)
                }, { e ->
                    postQuestionsError(e)
                })
    }

    fun postLessonModuleProgress(status: String, lessonId: String, moduleId: String, parentId: String, parentType: String) {
        viewModelScope.launch {
            try {
                // No Loading value is posted before this call. Observers see only the Success or
                // Error that follows it.
                val result = cytaNoRepo.getModuleUpdate(status, lessonId, moduleId, parentId, parentType)
                lessonProgressResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                lessonProgressResult.value = RequestResult.Error(e)
            }
        }
    }

}
