/*
 * Holds the details of one course module and turns them into LiveData signals that a screen
 * observes. fetchEntityDetails posts Loading, loads the details from the repository in
 * viewModelScope, then stores them, picks the next activity and posts Success. That Success value
 * in detailsResult is the shared state every later check reads through getCurrentModule. The
 * screen then calls onCourseDataReceived to route by module type and post access, release and
 * enrollment signals, and calls onModuleClicked, onPremiumCheck or onFreeCheck to turn user
 * actions into events. Until a Success has been posted, those checks see no module and count it as
 * having no access.
 */
package module.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.resource_module.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ModuleStateHandlingViewModel(courseRepo: CourseRepo) : ViewModel() {
    private var moduleData: CourseModuleDetailsData? = null
    val courseRepository: CourseRepo = courseRepo
    val detailsResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val courseIdLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Attached to the fetch coroutine as its CoroutineExceptionHandler; Exceptions are already
     * caught inside the try block, so only other throwables escaping the launch reach it, and it
     * posts nothing to any LiveData.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // the message is built but not reported anywhere
            ": $exception"
        }
    }

    val actionResult = MutableLiveData<RequestResult<Any>>()

    /*MLD*/
    var nextActivity = MutableLiveData<NextActivity>()
    val quizModule = MutableLiveData<CourseModuleDetailsData>()
    val practiceModule = MutableLiveData<CourseModuleDetailsData>()
    val testModule = MutableLiveData<CourseModuleDetailsData>()
    val notesModule = MutableLiveData<CourseModuleDetailsData>()
    val unreleasedModule = MutableLiveData<CourseModuleDetailsData>()

    val enrollAction = MutableLiveData<Any>()
    val notEnrollableAction = MutableLiveData<Any>()
    val upgradeRequiredModule = MutableLiveData<CourseModuleDetailsData>()
    val noAccessModule = MutableLiveData<CourseModuleDetailsData>()

    /*MLD WITH QUIZ*/
    val quizStartId = MutableLiveData<String>()
    val quizResultsId = MutableLiveData<String>()

    /*EMPTY  ACTION MLD FOR IMMEDIATE
    OPERATION*/
    val practiceAction = MutableLiveData<Any>()

    /*EMPTY NON NAVIGATION ACTIONS*/
    val testResultsAction = MutableLiveData<Any>()
    val testStartAction = MutableLiveData<Any>()

    /*MLD FOR IMMEDIATE NAVIGATION*/
    val notesNavigation = MutableLiveData<CourseModuleDetailsData>()
    val lockedModule = MutableLiveData<CourseModuleDetailsData>()
    val nonPremiumModule = MutableLiveData<CourseModuleDetailsData>()
    val premiumClassId = MutableLiveData<String>()
    val freeClassFlag = MutableLiveData<Boolean>()


    private fun setModuleData(
        moduleData: CourseModuleDetailsData,
        instanceFrom: String?
    ) {
        // Stored before updateNextActivity runs, because that method reads moduleData with a
        // non-null assertion.
        this.moduleData = moduleData
        updateNextActivity(instanceFrom)
        // Posted last, so observers see Success only after nextActivity is set; from then on
        // getCurrentModule returns this module.
        detailsResult.value = RequestResult.Success(moduleData)
    }

    private fun routeByModuleType(data: CourseModuleDetailsData) {
        // Matching is exact and case-sensitive: any type other than these four, such as "quiz",
        // posts nothing.
        when (data.entity.type) {
            "Practice" -> practiceModule.value = data
            "Quiz" -> quizModule.value = data
            "Test" -> testModule.value = data
            "Notes" -> notesModule.value = data
        }
    }

    private fun updateNextActivity(instanceFrom: String?) {
        // Only the exact tag "from_day_view" selects the next scheduled activity; null, empty or
        // any other tag gets the ordinary next activity.
        if (TextUtils.isEmpty(instanceFrom) || instanceFrom != "from_day_view") {
            nextActivity.value = moduleData!!.nextActivity
        } else {
            nextActivity.value = moduleData!!.nextScheduledActivity
        }
    }

    private fun postNoAccess(data: CourseModuleDetailsData) {
        if (!hasAccess()) {
            noAccessModule.value = data
        }
    }

    /**
     * Reads the module held in detailsResult, not any module passed to a caller; no loaded module
     * or a null hasAccess counts as no access.
     */
    private fun hasAccess() = getCurrentModule()?.entity?.hasAccess ?: false
    private fun postError(e: Exception) {
        detailsResult.value = RequestResult.Error(e)
    }

    /**
     * Posts at most one event per click: with access, moduleType picks the signal and an unknown
     * type posts nothing; without access, a loaded module goes to lockedModule.
     */
    fun onModuleClicked(moduleType: String) {
        val currentModule = getCurrentModule()
        if (hasAccess()) {
            when (moduleType) {
                "Practice" -> {
                    /*Good to start a practice*/
                    practiceAction.value = Any()
                }
                "Quiz" -> {

                    // A module with null or no courses posts nothing.
                    val quizId = getCurrentModule()?.entity?.courses?.firstOrNull()?.id ?: return
                    // Compares module_cta with the view_results resource id: a match opens results
                    // for the first course's id, any other value starts the quiz.
                    if (currentModule != null && currentModule?.module_cta == R.string.view_results) {
                        quizResultsId.value = quizId
                    } else {
                        quizStartId.value = quizId
                    }
                }
                "Test" -> {
                    if (currentModule != null && currentModule?.module_cta == R.string.view_results) {
                        testResultsAction.value = Any()
                    } else {
                        testStartAction.value = Any()
                    }

                }
                "Notes" -> {
                    if (currentModule == null) return
                    notesNavigation.value = currentModule
                }
            }
        } else if (currentModule != null) {
            lockedModule.value = currentModule
        }
    }

    fun onPremiumCheck() {
        val currentModule = getCurrentModule()
        // Only an explicit true counts as premium; false or a missing basicClassInfo sends the
        // loaded module to nonPremiumModule, and with no module loaded nothing is posted.
        if (currentModule?.basicClassInfo?.isPremium == true) { // explicity check for existence of a value
            premiumClassId.value = currentModule?.basicClassInfo?.id
        } else if (currentModule != null) {
            nonPremiumModule.value = currentModule
        }
    }

    fun onFreeCheck() {
        val currentModule = getCurrentModule()
        // Only an explicit false posts the flag; a null basicClassInfo or isPremium posts nothing.
        if (currentModule?.basicClassInfo?.isPremium == false) {
            freeClassFlag.value = true
        }
    }

    // Flag Fired when details of a course module that was fetched were received
    fun onCourseDataReceived(courseResponseData: CourseModuleDetailsData) {
        // Routing uses the argument, but access is judged from the module in detailsResult, so
        // this expects fetchEntityDetails to have posted Success for the same module first.
        routeByModuleType(courseResponseData)
        /*MAKE SURE THAT THIS IS CALLED*/
        postNoAccess(courseResponseData)
        if (hasAccess()) {
            if (!courseResponseData.isEntityReleased) {
                unreleasedModule.value = courseResponseData
            }
        } else {
            // A null canEnroll posts neither signal. For example, canEnroll true with cost 0
            // enrolls whatever the premium flag, while canEnroll true, premium true and cost 50
            // posts nothing.
            courseResponseData.basicClassInfo?.canEnroll?.let { canEnroll ->
                if (canEnroll) {
                    if ((courseResponseData.basicClassInfo?.isPremium == false && courseResponseData.hasGlobalPass)
                        || courseResponseData.basicClassInfo?.cost == 0
                    ) {
                        enrollAction.value = Any()
                    }
                } else {
                    notEnrollableAction.value = Any()
                }
            }
        }
    }

    fun fetchEntityDetails(courseID: String, moduleID: String, projection: String, instanceFrom: String) {
        // Set synchronously, so getCurrentModule returns null until the request ends and checks
        // made meanwhile see no access.
        detailsResult.value = RequestResult.Loading(Any())
        // Default Ui Fetching stuff

        viewModelScope.launch(exceptionHandler) {
            try {
                val responseData = courseRepository.getModuleDetails(courseID, moduleID, projection, "")
                setModuleData(responseData, instanceFrom)
            } catch (e: Exception) {
                // Replaces Loading with Error, so the held module stays null and the access checks
                // fail.
                postError(e)
            }
        }
    }

    /**
     * Returns the module only while detailsResult holds Success; Loading, Error or no value yields
     * null.
     */
    fun getCurrentModule(): CourseModuleDetailsData? {
        return when (detailsResult.value) {
            is RequestResult.Success<*> -> (detailsResult.value as RequestResult.Success<Any?>).data as CourseModuleDetailsData
            else -> null
        }
    }
}
