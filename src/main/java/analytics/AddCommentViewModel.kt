/*
 * Holds the draft comment as a mixed list in items (descriptions, attachment groups and other
 * rows) and publishes fresh copies of it through answerResult. fetchAnswer seeds the list from the
 * repository. Text edits arrive as AddCommentEvent on the default EventBus, which the model joins
 * on creation and leaves in onCleared. An image upload rebuilds the list three ways: a "loading"
 * placeholder is appended, then swapped for the returned data, or stripped if the upload throws.
 * uploadComplete tells the screen whether the draft is ready, and postComment sends items and then
 * fires analytics.
 */
package analytics

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.DoubtCommentedEvent
import app.doubts.ui2.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes
import com.dornerio.tbapp.doubt.addComment.AddCommentBundle
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.models.doubts.UploadImageResponse
import com.dornerio.tbapp.models.doubts.comments.PostCommentResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import doubt.model.DoubtAttachments
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class AddCommentViewModel(val repo:DoubtsRepo):ViewModel() {
    /**
     * Starts as Loading in fetchAnswer, then becomes Success with the list or Error with the
     * thrown exception.
     */
    val answerResult = MutableLiveData<RequestResult<Any>>()
    /**
     * False while an upload is in flight; otherwise the result of hasContent, or true after a
     * finished upload.
     */
    val uploadComplete = MutableLiveData<Boolean>()
    /**
     * Working copy that each rebuild replaces with a new list, so the list already published is
     * never edited afterwards.
     */
    private var items:ArrayList<Any> = arrayListOf()
    /**
     * Registration is needed for onEventMainThread to receive text changes; onCleared undoes it.
     */
    init {
        de.greenrobot.event.EventBus.getDefault().register(this)
    }

    private fun onCommentPosted(result: PostCommentResponse,context: Context?,bundle:AddCommentBundle?) {
        de.greenrobot.event.EventBus.getDefault().post(AnalyticsEvent("post_comment"))
        trackCommentEvent(result,context,bundle)
    }

    //maintain list destructively
    private fun showLoadingItems(){
        val newList = arrayListOf<Any>()
        val prev = answerResult.value
        // Reads the published value, not items, and throws unless a Success is already there, so
        // fetchAnswer must have succeeded before any upload.
        prev as RequestResult.Success
        val data = prev.data as ArrayList<Any>
        for (item in data){
            when(item){
                is DoubtAttachments->{
                    // the placeholder is appended to the existing list before it is copied
                    val attachments = item.attachments.apply {
                        add("loading")
                    }.clone() as ArrayList<String>
                    newList.add(DoubtAttachments(attachments))
                }
                else -> {
                    newList.add(item)
                }
            }

        }
        // For example attachments ["a","b"] become ["a","b","loading"], and items and answerResult
        // both get that list.
        items = newList
        answerResult.value = RequestResult.Success(newList)
    }

    //replace placeholders with url strings
    private fun replaceLoadingWithImage(result: UploadImageResponse){
        val newList = arrayListOf<Any>()
        items.forEach {item->
            when(item){
                is DoubtAttachments->{
                    val imgs = ArrayList<String>().apply {
                        item.attachments.forEach {
                            when(it){
                                "loading"->{
                                    // Every "loading" entry gets this one result's data, so
                                    // ["a","b","loading"] with data "u" becomes ["a","b","u"].
                                    add(result.data)
                                }
                                else -> {
                                    add(it)
                                }
                            }
                        }
                    }
                    newList.add(DoubtAttachments(imgs))
                }
                else -> {
                    newList.add(item)
                }
            }
        }
        items = newList
        answerResult.value = RequestResult.Success(newList)
        uploadComplete.value = true
    }


    private fun trackCommentEvent(result:PostCommentResponse,context:Context?,bundle:AddCommentBundle?){
        val attributes = DoubtsAttributes()
        // A missing id becomes the text "null" here, because toString is called on the nullable
        // value.
        attributes.doubtID = result.data?.answer?.Id.toString()
        attributes.type = result.data?.answer?.entityType.toString().replaceFirstChar { it.titlecase() }
        // After title-casing, "product" becomes "Product" and is reported as "Course", and "goal"
        // is reported as "ZalteTia"; other types pass through unchanged.
        if(attributes.type == "Product")
            attributes.type = "Course"
        else if(attributes.type == "Goal")
            attributes.type = "ZalteTia"

        // Any non-null images value counts, an empty one included.
        result.data?.answer?.details?.images?.let {
            attributes.hasImage = true
        }
        attributes.subject = bundle?.subject ?:""
        AnalyticsRouter.trackEvent(DoubtCommentedEvent(attributes),context)
    }

    private fun updateDescription(data:String?){
        val newList = arrayListOf<Any>()
        items.forEach { item->
            when(item){
                is DoubtDescription->{
                    // The DoubtDescription object is changed in place, and answerResult is not
                    // republished, so observers see the new text only through the shared instance.
                    item.description = data ?: item.description
                    newList.add(item)
                }
                else -> {
                    newList.add(item)
                }
            }

        }
        items = newList
        // A null payload keeps the old text and leaves uploadComplete as it was.
        if(data !=null)
            uploadComplete.value = this.hasContent()
    }

    internal fun fetchAnswer(doubtId:String,answerId:String,doNotTagTeacher:Boolean){
        answerResult.value = RequestResult.Loading("Fetching answer")
        viewModelScope.launch {
            try {

                // The fetched list replaces the whole draft, dropping any earlier edits or
                // uploads.
                val result = repo.getAddComment(doubtId,answerId,doNotTagTeacher)
                items = result
                answerResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                answerResult.value = RequestResult.Error(e)
            }

        }
    }


    fun hasPartialAttachment(): Boolean {
        // True only when some attachment group holds fewer than 4 entries, e.g. 3; a list with no
        // group gives false.
        return items.any {
            it is DoubtAttachments && it.attachments.size < 4
        }


    }

    fun hasContent(): Boolean {
       // An empty list, or blank text with no attachments, gives false.
       return items.any{
            (it is DoubtDescription && it.description.isNotEmpty()) || (it is DoubtAttachments && it.attachments.isNotEmpty())
        }
    }

    fun postComment(tag:Any,context:Context?,bundle:AddCommentBundle?) {
        viewModelScope.launch {
            try {

                // Sends the current draft, placeholders included if an upload is still running; a
                // thrown exception is caught and nothing further runs, so no analytics fire.
                val result = repo.postComment(items,tag)
                onCommentPosted(result,context,bundle)
            } catch (e: Exception) {

            }

        }

    }

    fun uploadImage(file:MultipartBody.Part){
        // Cleared first so the UI waits; if the upload throws, the placeholder is removed and it
        // reports whether anything is postable.
        uploadComplete.value = false
        this.showLoadingItems()
        viewModelScope.launch {
            try {
                val result = repo.uploadImage(file)
                replaceLoadingWithImage(result)
            }
            catch (e:Exception){
                removeLoadingItems()
            }

        }

    }

    private fun removeLoadingItems(){
        val newList = arrayListOf<Any>()
        // Drops every "loading" entry, so ["a","loading"] becomes ["a"]; then uploadComplete
        // reflects whether anything is left to post.
        items.forEach { item->
            when(item){
                is DoubtAttachments-> newList.add(DoubtAttachments(ArrayList(item.attachments.filter { it != "loading" })))
                else -> newList.add(item)
            }
        }
        items = newList
        answerResult.value = RequestResult.Success(newList)
        uploadComplete.value = this.hasContent()
    }


    override fun onCleared() {
        de.greenrobot.event.EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    fun onEventMainThread(addCommentEvent:AddCommentEvent){
        when(addCommentEvent.label){
            AddCommentEvent.ON_TEXT_CHANGE->{
                // Only the initialData of ON_TEXT_CHANGE events is read; other labels are ignored,
                // and a non-string payload makes the cast throw.
                updateDescription(addCommentEvent.initialData as String?)

            }
        }

    }
}
