/*
 * Holds the state of an answer being written to a doubt: a list of items with a description and
 * image attachments, loaded by getAddAnswer and published through answersResult. Each image upload
 * first adds a "loading" placeholder to the attachments and then swaps it for the URL the
 * repository returns, or drops it if the upload fails. Text changes arrive as AddCommentEvent over
 * EventBus and update the description in place. postAnswer sends the current list, and on success
 * it tracks analytics and sets answerPosted. getAddAnswer must have published a Success before
 * uploadImage runs.
 */
package app.doubt.answer

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.models.doubts.UploadImageResponse
import com.dornerio.tbapp.models.doubts.answer.PostAnswerResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

import analytics.AddCommentEvent

import app.analytics.events.DoubtAnsweredEvent

import app.doubts.ui2.AnalyticsEvent

import doubt.model.DoubtAttachments

import de.greenrobot.event.EventBus

import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class AddAnswerViewModel(private val repo: DoubtsRepo) : ViewModel() {

    val doubtItem = MutableLiveData<DoubtItemViewType>()
    val postEnabled = MutableLiveData(false)
    val answerPosted = MutableLiveData<Boolean>()

    /**
     * Besides feeding the UI, this is the list that addLoadingPlaceholders reads back, so it must
     * hold a Success before an upload starts.
     */
    val answersResult = MutableLiveData<RequestResult<Any>>()
    val imageUploaded = MutableLiveData<Boolean>()

    /**
     * The working list that postAnswer sends and that canAddImage and hasContent check; each
     * change sets this field and answersResult together.
     */
    private var answers: ArrayList<Any> = ArrayList<Any>()

    /**
     * Registering lets onEventMainThread receive AddCommentEvent; onCleared unregisters so the bus
     * stops holding a cleared instance.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    fun getAddAnswer(doubtId: String, islogin: Boolean) {
        answersResult.value = RequestResult.Loading("Fetching answer")
        viewModelScope.launch {
            try {
                val answers = repo.getAddAnswer(doubtId, islogin)
                this@AddAnswerViewModel.answers = answers
                answersResult.value = RequestResult.Success(answers)
            } catch (e: Exception) {
                answersResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Only the first DoubtAttachments is checked, and placeholders count: three images plus one
     * "loading" entry give size 4, so this returns false. With no attachments item it returns
     * true.
     */
    fun canAddImage(): Boolean {
        val doubtAttachments = answers.find { it is DoubtAttachments }
        return if (doubtAttachments is DoubtAttachments) {
            doubtAttachments.attachments.size < 4
        } else {
            true
        }
    }

    /**
     * Returns on the first non-empty description or non-empty attachments list, so an attachments
     * list holding only a "loading" placeholder already counts as content.
     */
    fun hasContent(): Boolean {
        answers.forEach {
            when (it) {
                is DoubtDescription -> {
                    if (it.description.isNotEmpty()) {
                        return true
                    }
                }
                is DoubtAttachments -> {
                    if (it.attachments.size > 0) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The AnalyticsEvent carries whatever doubtItem and postEnabled hold at this moment.
     */
    fun onAnswerPosted(response: PostAnswerResponse, context: Context?) {
        trackPostAnswer(response, context)
        EventBus.getDefault()
            .post(AnalyticsEvent("post_answer", doubtItem.value, postEnabled.value))
        answerPosted.value = true
    }

    fun postAnswer(doubtId: String, postUrl: Any?, context: Context?) {
        viewModelScope.launch {
            try {
                val result = repo.postAnswer(doubtId, answers, postUrl)
                onAnswerPosted(result, context)
            } catch (e: Exception) {
                // A failed post is reported as not posted.
                answerPosted.value = false
            }
        }
    }

    /**
     * The placeholder is added before the coroutine starts, so the loading entry is published at
     * once.
     */
    fun uploadImage(file: MultipartBody.Part) {
        addLoadingPlaceholders()
        viewModelScope.launch {
            try {
                val response = repo.uploadImage(file)
                replaceLoadingWithImage(response)
            } catch (e: Exception) {
                // On failure this upload's placeholder is removed again; another upload's stays.
                answers = ArrayList(answers.map {
                    if (it is DoubtAttachments) DoubtAttachments(ArrayList(it.attachments).apply { remove("loading") }) else it
                })
                answersResult.value = RequestResult.Success(answers)
            }
        }
    }

    /**
     * Only the "on_text_change" label is handled and other labels are ignored; initialData must be
     * a non-null String, or the cast throws.
     */
    fun onEventMainThread(addCommentEvent: AddCommentEvent) {
        when (addCommentEvent.label) {
            "on_text_change" -> {
                updateDescription(addCommentEvent.initialData as String)
            }
        }
    }

    /**
     * Throws if answersResult does not hold a Success at this point.
     */
    private fun addLoadingPlaceholders() {
        // Builds on the list last published as a success result.
        val current = (answersResult.value as RequestResult.Success<Any>).data as ArrayList<Any>
        val attachments = current.map {
            if (it is DoubtAttachments) {
                // Appends "loading" to the item's list, then wraps a copy of that list in a new
                // DoubtAttachments.
                val urls = it.attachments.apply { add("loading") }.clone() as ArrayList<String>
                DoubtAttachments(urls)
            } else {
                it
            }
        }
        answers = ArrayList(attachments)
        answersResult.value = RequestResult.Success(attachments)
    }

    /**
     * Example: with ["a", "loading", "loading"] and data "b", the result is ["a", "b", "loading"].
     */
    private fun replaceLoadingWithImage(uploadResponse: UploadImageResponse) {
        val attachments = answers.map {
            if (it is DoubtAttachments) {
                // Only the first placeholder takes the image; another upload's stays in place.
                var replaced = false
                val urls = ArrayList(it.attachments.map { u ->
                    if (u == "loading" && !replaced) {
                        replaced = true
                        uploadResponse.data
                    } else {
                        u
                    }
                })
                DoubtAttachments(urls)
            } else {
                it
            }
        }
        answers = ArrayList(attachments)
        answersResult.value = RequestResult.Success(attachments)
        imageUploaded.value = true
    }

    private fun trackPostAnswer(postAnswerResponse: PostAnswerResponse, context: Context?) {
        val doubtsAttributes = DoubtsAttributes()

        doubtsAttributes.doubtID =
            postAnswerResponse.data?.answer?.Id.toString()
        doubtsAttributes.type =
            postAnswerResponse.data?.answer?.entityType.toString()
        // Examples: "product" becomes "Product" and then "Course"; a missing answer gives "null",
        // which becomes "Null" and is kept.
        doubtsAttributes.type = postAnswerResponse.data?.answer?.entityType.toString().capitalize()
        if (doubtsAttributes.type == "Product") {
            doubtsAttributes.type = "Course"
        } else if (doubtsAttributes.type == "Goal") {
            doubtsAttributes.type = "ZalteTia"
        }

        val images: List<String>? =
            postAnswerResponse.data?.answer?.details?.images

        // Any non-empty list marks the answer as having an image.
        if (!images.isNullOrEmpty()) {
            doubtsAttributes.hasImage = true
        }
        // The subject is set only when the doubt item has tags.
        doubtItem.value?.tags?.let { doubtsAttributes.subject = it }

        AnalyticsRouter.trackEvent(DoubtAnsweredEvent(doubtsAttributes), context)
    }

    /**
     * Edits each DoubtDescription in place; a null description keeps the old text and leaves
     * imageUploaded unchanged.
     */
    private fun updateDescription(description: String?) {
        val newAnswers = answers.map {
            if (it is DoubtDescription) {
                it.description = description ?: it.description
                it
            } else {
                it
            }
        }
        answers = ArrayList(newAnswers)
        if (description != null) {
            imageUploaded.value = hasContent()
        }
    }
}
