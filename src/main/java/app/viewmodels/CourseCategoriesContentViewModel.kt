/*
 * Loads course-category content, paged course or batch lists, and masterclass lesson reminders,
 * and exposes the results through LiveData. Every content fetch runs in viewModelScope and writes
 * Loading, Success or Error into the one shared contentResult, so the screen sees whichever
 * request finished last. The search keyword and showPrograms are read when each request is made.
 * Paging offsets come from counting the items in the current successful result. Reminder clicks
 * arrive through MasterclassListener, update the lesson's flag and post it on lessonLiveData, and
 * analytics events are then built from that updated lesson.
 */
package app.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.DetailPageText
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.api.MasterclassListener

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.coursesCategory.Program
import com.dornerio.tbapp.models.dashboard.LoopingBannerPagerPosition
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.supergroup.bannerDetails.TargetSuperGroup
import com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch.OurSuccessfulBatchResponse
import com.dornerio.tbapp.models.viewType.ViewAllSuggestedCourses
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo

import kotlinx.coroutines.launch

class CourseCategoriesContentViewModel(var repo: TestBookSelectRepo) : ViewModel() , MasterclassListener{

    /**
     * Shared by the category reload and both view-all fetches; each write replaces the previous
     * value, so it holds only the latest response, which countBatches and countCourses read back.
     */
    val contentResult: MutableLiveData<RequestResult<Any?>> = MutableLiveData()
    private var categoryId: Long = 0
    /**
     * Picks programs over courses both in the repository requests and in countCourses; callers set
     * it before a fetch.
     */
    var showPrograms = false
    var searchKeyword: String = ""
        private set
    val reminderRepository = AllMasterclassSeriesRepo()
    private var _lessonLiveData: MutableLiveData<RequestResult<Lesson>> = MutableLiveData()
    val lessonLiveData: LiveData<RequestResult<Lesson>>
        get() = _lessonLiveData
    val bannerPosition: MutableLiveData<LoopingBannerPagerPosition> = MutableLiveData()

    private fun reloadContent(categoryId: Long) {
        // Loading is emitted on the calling thread before the coroutine starts; the view-all
        // fetches emit no Loading state.
        contentResult.value = RequestResult.Loading("")
        fetchCourseCategoriesContent(categoryId)
    }

    private fun fetchCourseCategoriesContent(categoryId: Long) {

        viewModelScope.launch {
            try {
                val response = repo.getCourseCategoriesContent(
                    searchKeyword, categoryId, showPrograms
                )
                contentResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the repository call becomes an Error value instead of
                // escaping the coroutine.
                contentResult.value = RequestResult.Error(e)
            }
        }
    }

    private fun fetchAllCourses(skip: Long, limit: Int) {
        viewModelScope.launch {
            try {
                val response = repo.getAllCourses(
                    searchKeyword,
                    skip,
                    limit,
                    showPrograms
                )
                contentResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                contentResult.value = RequestResult.Error(e)
            }
        }
    }

    private fun fetchAllPreviousBatches(skip: Long, limit: Int) {
        viewModelScope.launch {
            try {
                val response = repo.getAllPreviousBatches(
                    searchKeyword,
                    skip,
                    limit
                )
                contentResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                contentResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Expects contentResult to hold a Success whose data is a List, or the casts throw; only
     * OurSuccessfulBatchResponse entries are counted, so other item types in the list are ignored.
     */
    private fun countBatches(): Long {
        val successResult = contentResult.value as RequestResult.Success<Any>
        return (successResult.data as List<Any>).filterIsInstance(OurSuccessfulBatchResponse::class.java).size.toLong()
    }

    private fun countCourses(): Long {
        val successResult = contentResult.value as RequestResult.Success<Any>
        // Counts Program entries when showPrograms is true and Course entries otherwise, matching
        // what fetchAllCourses asks for.
        return if(showPrograms) (successResult.data as List<Any>).filterIsInstance(Program::class.java).size.toLong()
        else (successResult.data as List<Any>).filterIsInstance(Course::class.java).size.toLong()
    }

    // The number of items already loaded is used as the paging offset.
    fun onViewAllClicked(type: ViewAllSuggestedCourses) {
        // Example: with 30 batches already loaded this calls fetchAllPreviousBatches(30, 30),
        // while courses page in steps of 20; any other title does nothing.
        if (type.title == "PreviousBatch") {
            fetchAllPreviousBatches(countBatches(), 30)
        } else if (type.title == "AllCourses") {
            fetchAllCourses(countCourses(), 20)
        }
    }

    fun updateSearchKeyword(keyword: String?) {
        // A null keyword throws here; the reload always uses the stored categoryId.
        searchKeyword = keyword!!
        reloadContent(categoryId)
    }

    fun refresh() {
        reloadContent(categoryId)
    }

    fun postBannerPosition(
        supergroup: TargetSuperGroup,
        position: Int,
        sectionPosition: Int
    ) {
        bannerPosition.value = LoopingBannerPagerPosition(
            supergroup,
            position,
            sectionPosition
        )
    }


    override fun onLessonSelected(item: Lesson) {
        // Selecting a lesson from a masterclass list sends a reminder request for it.
        setReminder(item)
    }

    override fun onSuperGroupSelected(item: MCSuperGroup, position: Int) {

    }

    fun setReminder(item: Lesson) {
        viewModelScope.launch {
            _lessonLiveData.postValue(RequestResult.Loading(null))
            // Built before the try, so a failure while building the body is not turned into an
            // Error value.
            val requestBody = ViewUtils.createRequestBody(ViewUtils.createReminderPayload(item._id, item.mcSeriesId))
            try {
                val result = reminderRepository.createReminder(requestBody)
                // A null result or a false success flag sets the reminder flag to false; only a
                // successful response copies the server's flag.
                if (result?.success == true) {
                    // The lesson is changed in place and the same instance is posted, so any list
                    // holding it sees the new flag.
                    item.reminderFlag = result.details.reminderFlag
                } else {
                    item.reminderFlag = false
                }
                _lessonLiveData.postValue(RequestResult.Success(item))
            } catch (ex: Exception) {
                _lessonLiveData.postValue(RequestResult.Error(ex))
            }
        }
    }



    private fun buildReminderEvent(lesson: Lesson): DetailPageText {
        val detailText = DetailPageText()
        // Missing lesson values fall back to "NA", so each of these analytics fields gets a value.
        detailText.tagline = lesson.mcSeriesId ?: "NA"
        detailText.badge = lesson.mcSeriesName ?: "NA"
        detailText.heroImage = lesson._id ?: "NA"
        detailText.price = lesson.properties.name ?: "NA"
        detailText.discount = "Course Category"
        detailText.headline =
            if (lesson.reminderFlag) "Reminder set" else "Reminder reset"
        // The caption comes only from the first target and stays unset when targets is null or
        // empty, or when the first title is null or empty.
        lesson.properties.targets?.let {
            if (it.isNotEmpty()) {
                if (it[0].title?.isNotEmpty() == true) {
                    detailText.caption = it[0].title!!
                }
            }
        }
        return detailText
    }

    fun trackReminderEvent(context: Context, updatedLesson: Lesson) =
        AnalyticsRouter.trackEvent(MasterclassRemindMeClickedEvent(buildReminderEvent(updatedLesson)), context)

}
