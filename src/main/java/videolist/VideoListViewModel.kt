/*
 * Loads one video and then its related videos through VideoRepo, posting each stage to LiveData
 * with postValue, which may be called from any thread. loadVideos records the id and fetches the
 * video on the io scheduler. handleVideos rebuilds items from the result and, for each VideoInfo,
 * posts its YouTube URL and starts a related fetch. publishItems then appends a heading and the
 * related videos to that same items list and posts it. trackFreeVideoWatched sends an analytics
 * event on its own.
 */
package videolist

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.FreeVideoWatchedEventAttributes
import com.dornerio.tbapp.models.ixbeVex.model.VideoInfo
import com.dornerio.tbapp.repo.repositories.VideoRepo
import com.dornerio.tbapp.resource_module.R
import app.analytics.events.FreeVideoWatchedEvent
import tracker.ExamTracker
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class VideoListViewModel (private val context: Context) : ViewModel() {

    private val repository = VideoRepo()
    private val videoApi = ExamTracker()
    val youtubeUrl = MutableLiveData<String>()
    val videos = MutableLiveData<java.util.ArrayList<Any>>()
    val fetchedVideos = MutableLiveData<java.util.ArrayList<Any>?>()
    val isLoading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    /**
     * Being lateinit, this must be assigned by handleVideos before publishItems reads it; related
     * results only arrive after that assignment.
     */
    private lateinit var items: ArrayList<Any>
    /**
     * Kept so fetchRelated can pass the loaded video's id along with the category.
     */
    private var currentVideoId = ""

    fun loadVideos(videoId: String, examId: String) {
        currentVideoId = videoId
        repository.fetchVideo(videoId)
            .subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({ result ->
                handleVideos(result, examId)
            }, { t ->
                error.postValue(t)
            })
    }

    private fun handleVideos(result: java.util.ArrayList<Any>?, examId: String) {
        // A fresh list per result, so a repeat load starts from the new fetch instead of appending
        // to earlier ones; with two VideoInfo entries, both related fetches append to this one
        // list.
        items = ArrayList()
        result?.let { items.addAll(it) }
        // Posted as received, so observers may get null when the fetch returned none.
        fetchedVideos.postValue(result)
        result?.forEach {
            when (it) {
                is VideoInfo -> {
                    youtubeUrl.postValue(it.youtubeUrl)
                    fetchRelated(it.categoryId, examId)
                }
            }
        }
    }

    private fun publishItems(result: java.util.ArrayList<Any>) {
        // An empty related list adds no heading, yet items is still posted, so observers always
        // get the fetched video.
        if (result.isNotEmpty()) {
            items.add(context.getString(R.string.next_videos))
            items.addAll(result)
        }
        videos.postValue(items)
    }

    // Related videos are filtered by exam unless the exam id is the text "null"
    private fun fetchRelated(category: String, examId: String) {
        if (examId != "null")
            repository.fetchExamVideos(category, currentVideoId, examId).subscribe({ videos ->
                publishItems(videos)
            }, { t ->
                error.postValue(t)
            })
        else
            repository.fetchCategoryVideos(category, currentVideoId).subscribe({ videos ->
                publishItems(videos)
            }, { t ->
                error.postValue(t)
            })
    }

    fun trackFreeVideoWatched(videoId: String) {

        val attributes = FreeVideoWatchedEventAttributes()
        attributes.entityID = videoId
        attributes.screen = "Videos Module - Videos"
        val targetTitle = repository.getTargetTitle()
        val name = repository.getName()
        // Target and names are filled only when the repository returns them; otherwise the
        // attributes keep their defaults.
        targetTitle?.let {
            attributes.target = it
        }
        name?.let {
            attributes.entityName = it
            attributes.clickText = it
        }

        AnalyticsRouter.trackEvent(FreeVideoWatchedEvent(attributes), context)
    }
}
