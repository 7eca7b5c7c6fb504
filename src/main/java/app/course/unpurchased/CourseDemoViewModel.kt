/*
 * Turns callbacks from the unpurchased course list, masterclass lessons and completion signals
 * into LiveData values that the screen observes. Lesson selection starts a coroutine that toggles
 * the lesson's reminder through the repository and reports Loading, then Success or Error. The
 * updated lesson can then be passed to trackReminder, which maps it into an analytics payload. A
 * list item click stores its bundle and then publishes its click tag.
 */
package app.course.unpurchased

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.DetailPageText
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.api.MasterclassListener
import app.paging.SingleLiveEvent
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import kotlinx.coroutines.launch

class CourseDemoViewModel : ViewModel(), UnpurchasedItemClickListener, MasterclassListener, CompletionListener
{

    val bundleLiveData = MutableLiveData<UnpurchasedCourseModuleListBundle?>()
    val clickTag = MutableLiveData<String?>()
    // Holds the most recently clicked bundle; only onItemClicked replaces it.
    var bundle = UnpurchasedCourseModuleListBundle()
        private set
    // Set to true by onActionClicked.
    val finishEvent = SingleLiveEvent<Boolean?>()
    // Written by setReminder and exposed read-only through reminderResultLive.
    private val reminderResult = MutableLiveData<RequestResult<Lesson?>?>()
    private val repository: AllMasterclassSeriesRepo = AllMasterclassSeriesRepo()
    val completionState = MutableLiveData<Boolean>()

    // Copies lesson fields into the payload and uses "NA" for any null field. For example,
    // courseName "Math" gives discount "Specific Select Course - Math".
    private fun buildReminderEvent(lesson: Lesson, courseName: String): DetailPageText {
        return DetailPageText().apply {
            tagline = lesson.mcSeriesId ?: "NA"
            badge = lesson.mcSeriesName ?: "NA"
            heroImage = lesson._id ?: "NA"
            price = lesson.properties.name ?: "NA"
            discount =
                "Specific Select Course - {courseName}".replace(
                    "{courseName}", courseName) ?: "NA"
            // Reads the flag that setReminder wrote, so the headline describes the reminder state
            // after the request.
            headline =
                if (lesson.reminderFlag) "Reminder set"
                else "Reminder reset"
            val targets = lesson.properties.targets
            // Caption comes only from the first target and only when its title is non-empty;
            // otherwise it keeps its default.
            if (!targets.isNullOrEmpty()) {
                if (targets[0].title.isNullOrEmpty().not())
                    caption = targets[0].title!!
            }
        }
    }

    override fun onLessonSelected(item: Lesson) {
        setReminder(item)
    }

    override fun onBundleBound(unpurchasedCourseModuleListBundle: UnpurchasedCourseModuleListBundle) {
        bundleLiveData.value = unpurchasedCourseModuleListBundle
    }

    override fun onActionClicked() {
        finishEvent.value = true
    }

    val reminderResultLive: LiveData<RequestResult<Lesson?>?>
        get() = reminderResult

    fun trackReminder(context: Context, updatedLesson: Lesson, courseName: String) {
        AnalyticsRouter.trackEvent(
            MasterclassRemindMeClickedEvent(
                buildReminderEvent(
                    updatedLesson,
                    courseName
                )
            ), context
        )
    }

    // Loading is posted before the request so observers can show progress while the repository
    // call runs.
    fun setReminder(item: Lesson) {
        viewModelScope.launch {
            reminderResult.postValue(RequestResult.Loading(null))
            val data = ViewUtils.getRemindMeParams(item._id, item.mcSeriesId)
            val body = ViewUtils.getRequestBody(data)
            try {
                val result = repository.createReminder(body)
                // The flag is true only when the result is non-null, succeeded and reports the
                // flag set; otherwise it becomes false. The passed Lesson object itself is changed
                // before it is posted as Success.
                item.reminderFlag = (result != null && result.success && result.details.reminderFlag)
                reminderResult.postValue(RequestResult.Success(item))
            } catch (e: Exception) {
                reminderResult.postValue(RequestResult.Error(e))
            }
        }
    }

    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {}
    override fun onItemClicked(unpurchasedCourseModuleListBundle: UnpurchasedCourseModuleListBundle) {
        // The bundle is stored before clickTag changes, so an observer reacting to the tag already
        // sees this bundle.
        this.bundle = unpurchasedCourseModuleListBundle
        clickTag.value = unpurchasedCourseModuleListBundle.clickTag
    }

    override fun onComplete() {
        completionState.value = true
    }
}
