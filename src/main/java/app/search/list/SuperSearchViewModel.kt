/*
 * Holds the search screen's state as LiveData and handles clicks from the result list. A search
 * runs in a viewModelScope coroutine and publishes Loading, then Success or Error, into
 * searchState. The course list comes from an RxJava single that runs on the io scheduler, is
 * observed on the main thread and ends up in courseListState. Enroll and unenroll clicks collect
 * repository flows and publish the changed Course. Rx subscriptions are kept in a
 * CompositeDisposable that is cleared in onCleared, while coroutines stop with viewModelScope.
 */
package app.search.list

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search3.SuperSearchRepository
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.galveVan.components.ViewAllWithPosition
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.search.superSearchBar.SuperSearchFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.HashMap

class SuperSearchViewModel(private val repository: SuperSearchRepository) : ViewModel(),
    CourseClickListener {

    private var searchState: MutableLiveData<RequestResult<Any?>> = MutableLiveData()
    /**
     * Replaced by a successful search before searchState reports Success, so an observer reacting
     * to Success reads the new list here.
     */
    var searchResults: List<Any?> = mutableListOf()
    private var courseListState: MutableLiveData<RequestResult<Any?>> = MutableLiveData()


    private val enrolledCourse: MutableLiveData<Course> =
        MutableLiveData()
    private val unEnrolledCourse: MutableLiveData<Course> =
        MutableLiveData()
    private val moduleClickTag = MutableLiveData<String>()

    private var selvoLiaModuleBundle = SelvoLiaModuleBundle()
    private val selectedPosition: MutableLiveData<Int> = MutableLiveData()

    /**
     * Lazy, so the container is created by the first loadCourseList subscription or by onCleared.
     */
    private val disposables by lazy {
        CompositeDisposable()
    }

    private fun onCourseListLoaded(courses: List<Any?>) {
        courseListState.value = RequestResult.Success(data = courses)
    }

    private fun onCourseListError(error: Throwable) {
        courseListState.value = RequestResult.Error(error = error)
    }


    // Unenrolls the course and publishes it, marked as not enrolled when the call succeeded.
    override fun onCourseClicked(course: Course, position: Int) {
        viewModelScope.launch {
            repository
                .unenrollCourse(course._id)
                .collectLatest {
                    if (it) {
                        course.enrolled = false
                    }
                    // Published even when the flow emits false, with the course left unchanged, so
                    // observers see a result for every emission.
                    this@SuperSearchViewModel.unEnrolledCourse.value = course
                }
        }
    }


    override fun onCourseEnrollClicked(course: Course, position: Int) {
        viewModelScope.launch {
            repository
                .enrollCourse(course._id)
                .collectLatest {
                    // The enrolled flag follows the emitted result, so a failed enroll publishes
                    // the course with enrolled set to false.
                    course.enrolled = it
                    enrolledCourse.value = course
                }
        }
    }


    fun getEnrolledCourse(): MutableLiveData<Course> {
        return enrolledCourse
    }


    fun getCourseListState(): MutableLiveData<RequestResult<Any?>> {
        return courseListState
    }

    fun getSearchResultMap(): HashMap<Int, List<Any?>> {
        return repository.getSectionsByIndex()
    }

    fun getModuleClickTag(): MutableLiveData<String> {
        return moduleClickTag
    }

    fun searchCourses(searchRequest: SearchRequest) {
        viewModelScope.launch {
            try {
                // Set before the suspend call, so the UI shows loading while the request runs.
                searchState.value = RequestResult.Loading("loading...")
                val response = repository.searchRemote(searchRequest)
                searchResults = response
                searchState.value = RequestResult.Success(response)
            } catch (e: Exception) {
                Log.e(SuperSearchFragment.tag(), "getSearchResponse: ${e.message}")
                searchState.value = RequestResult.Error(e)
            }
        }
    }

    fun getSearchState(): MutableLiveData<RequestResult<Any?>> {
        return searchState
    }

    /**
     * If searchSingle returns null, the safe-call chain skips the subscription and courseListState
     * is not updated.
     */
    fun loadCourseList() {
        (repository.searchSingle()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { onCourseListLoaded(it) },
                { onCourseListError(it) }
            ))
            ?.let { disposables.add(it) }
    }

    /**
     * Returns the bundle from the most recent onModuleClicked, or an empty bundle before any
     * click; it is not observable.
     */
    fun getSelvoLiaLiveData() = selvoLiaModuleBundle

    fun getUnEnrolledCourse(): MutableLiveData<Course> {
        return unEnrolledCourse
    }

    fun getSelectedPosition(): MutableLiveData<Int> {
        return selectedPosition
    }

    fun setQueryTerms(queryTerm: String?) {
        viewModelScope.launch {
            try {
                // Failures are printed and swallowed, so a failed save leaves no state for the UI
                // to show.
                repository.saveSearchTerm(queryTerm)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        // The bundle is stored before the tag is emitted, so an observer of moduleClickTag that
        // calls getSelvoLiaLiveData reads the bundle that was just clicked.
        selvoLiaModuleBundle = selvoLiaDashboardModuleBundle
        moduleClickTag.value = selvoLiaModuleBundle.clickTag
    }

    override fun onViewAllClicked(data: ViewAllWithPosition) {
        selectedPosition.value = data.position
    }

    override fun onCleared() {
        // Disposes the Rx subscriptions before the base cleanup, so no callback can write to
        // courseListState after the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
