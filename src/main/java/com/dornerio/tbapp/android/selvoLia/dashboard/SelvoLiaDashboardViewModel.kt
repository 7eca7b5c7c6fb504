/*
 * Backs a dashboard screen: it loads the dashboard lists through two repositories, publishes each
 * load as a RequestResult on LiveData, and turns list-item callbacks into LiveData values that the
 * screen observes. The dashboard, filtered-schedule and download-state loads use Rx and are kept
 * in a CompositeDisposable that onCleared disposes. The other loads are coroutines on
 * viewModelScope. mainList holds the latest list from getSelvoLiaDashboard or initGetData, and
 * announcement dismissals merge into it and republish through onUpdateItemMLD.
 * updateModuleDownloadState does nothing until getSelvoLiaDashboard has succeeded.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dashboard.callbacks.AnnouncementListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.courseResource.ResourceEntityModel
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.SelvoLiaSelectDashboardRepo
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import app.courseresource.ResourceEntityClickListener
import app.ui3.Event
import app.helper.SingleLiveEvent
import app.course.holder.LessonModuleClickListener
import app.purchase.SelvoLiaSectionListener
import app.status.MessageState
import app.course.listener.ModuleClickListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * Implements several listener interfaces so adapters can pass this instance directly. Most
 * callbacks either set a LiveData value or store the clicked bundle, and two of them have empty
 * bodies.
 */
class SelvoLiaDashboardViewModel(val resources: Resources, var repo: SelvoLiaDashboardRepo) :
        ViewModel(), ModuleClickListener, SelvoLiaSectionListener,
        SelvoLiaDashboardLearningPassListener, LessonModuleClickListener, AnnouncementListener, ResourceEntityClickListener {

    var onLearningPassClicked: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    var selvoLiaDashboardItems: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    /**
     * Created on first access. onCleared disposes it, which ends every Rx subscription this class
     * has added.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    var nextActivityData: MutableLiveData<CurrentActivityData> = MutableLiveData()
    var onUpdateItemMLD: MutableLiveData<List<Any>> = MutableLiveData()
    val expiredLicenseExist: MutableLiveData<Boolean> = MutableLiveData()
    var taskState = MutableLiveData<MessageState>()
    /**
     * Starts as an empty list. getSelvoLiaDashboard and initGetData replace it on success, and
     * each announcement dismissal replaces it with the merged result.
     */
    private var mainList: List<Any>? = ArrayList()
    var clickTag: MutableLiveData<String> = MutableLiveData()
    var showComingSoonToast: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the last clicked module, so an observer of clickTag or showComingSoonToast can read
     * which module triggered the event.
     */
    var selvoLiaLiveData = SelvoLiaModuleBundle()
    var onSectionClicked: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the last clicked section, so it is read after onSectionClicked fires.
     */
    var sectionBundle = SelvoLiaSectionBundle()
    var onScheduleCtaClicked: MutableLiveData<Boolean> = MutableLiveData()
    var updatedModuleList: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val onGetSkillCourseDashboardMLD: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    var selvoLiaScheduleFilteredItems = MutableLiveData<SelvoLiaScheduleItemViewType>()
    /**
     * Built from the same Resources, and used by initGetData and by the announcement and
     * instalment paths.
     */
    private val selvoLiaSelectDashboardRepo = SelvoLiaSelectDashboardRepo(resources)
    var selvoLiaSelectDashboardData: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    /**
     * Starts as null, so observers see null until a registration succeeds.
     */
    val showPopUp = MutableLiveData<WhatsappTextTriple?>(null)
    private val weldeZoRepo: WeldeZoRepo by lazy { WeldeZoRepo() }
    var registerModuleResponseMLD: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val announcementOnReadMoreClicked = MutableLiveData<Event<AnnouncementItem>>()

    override fun onReadMoreClicked(announcementItem: AnnouncementItem) {
        announcementOnReadMoreClicked.value = Event(announcementItem)
    }

    override fun onDismissClicked(announcementItem: AnnouncementItem) {
        viewModelScope.launch {
            // The merged list replaces mainList before it is published, so a second dismissal
            // merges into the already-updated list.
            mainList = selvoLiaSelectDashboardRepo.mergeAnnouncementItem(announcementItem, mainList)
            updateList(mainList?.toMutableList())
        }
    }

    override fun onLessonModuleClicked(lessonSubModuleClickedBundle: LessonSubModuleClickedBundle) {
    }

    var resourceEntityClick: SingleLiveEvent<ResourceEntityModel> = SingleLiveEvent()
    override fun resourceEntityClicked(resourceEntityModel: ResourceEntityModel) {
        resourceEntityClick.value = resourceEntityModel
    }
    override fun onScheduleCtaClicked() {
        onScheduleCtaClicked.value = true
    }

    override fun onSectionClicked(selvoLiaSectionBundle: SelvoLiaSectionBundle, index: Int) {
        sectionBundle = selvoLiaSectionBundle
        onSectionClicked.value = true
    }

    override fun onLearningPassClickListener() {
        onLearningPassClicked.value = true
    }

    fun updateModuleDownloadState() {
        // A null, Loading or Error value means no successful dashboard exists yet, so no
        // download-state request is made.
        if (selvoLiaDashboardItems.value !is RequestResult.Success<*>) {
            return
        }
        // The success payload is cast to ArrayList, which holds only because
        // onSelvoLiaDashboardSuccess stores an ArrayList.
        val list = (selvoLiaDashboardItems.value as RequestResult.Success<*>).data as ArrayList<Any>
        // Only success reaches updatedModuleList, because the error handler is empty.
        disposables.add(repo.updateModuleDownloadState(list)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onGetUpdatedModuleListSuccess) { })
    }

    fun doesExpiredLicenseExist() {
        expiredLicenseExist.value = repo.doesExpiredLicenseExist
    }

    fun getDashboardForSkillCourses(courseId: String) {
        // Publishes Loading, then either Success with the repository response or Error with the
        // caught exception.
        viewModelScope.launch {
            try {
                onGetSkillCourseDashboardMLD.value = RequestResult.Loading("loading")
                val response = repo.getSkillCoursesDashboard(courseId, null)
                onGetSkillCourseDashboardMLD.value = RequestResult.Success(response)
            } catch (e: Exception) {
                onGetSkillCourseDashboardMLD.value = RequestResult.Error(e)
            }

        }
    }

    fun getSelvoLiaDashboard(courseId: String, courseName: String, isLiveClass: Boolean, response: CourseAccessResponse?, isRefresh: Boolean = false, isClassTypeLiveClass: Boolean = true) {
        // This runs on the caller's thread and uses .value, so getSelvoLiaDashboard must be called
        // on the main thread.
        selvoLiaDashboardItems.value = RequestResult.Loading(String())
        // isClassTypeLiveClass defaults to true, which selects
        // getSelvoLiaDashboardForSuperRenleRel. Passing false uses getSelvoLiaDashboard with the
        // same arguments.
        disposables.add((if (isClassTypeLiveClass) repo.getSelvoLiaDashboardForSuperRenleRel(courseId, courseName, isLiveClass, response) else repo.getSelvoLiaDashboard(courseId, courseName, isLiveClass, response))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSelvoLiaDashboardSuccess, this::onSelvoLiaDashboardError))
    }

    fun getFilteredSchedule(courseId: String, filterId: String) {
        // This subscription is added to disposables, and errors are ignored. A null repository
        // result skips the whole chain.
        repo.getSelvoLiaFilteredSchedule(courseId, filterId)
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({
                    // Null emissions are skipped, so onSelvoLiaFilteredSchedule only ever receives
                    // a non-null schedule.
                    it?.let(this::onSelvoLiaFilteredSchedule)
                }) {}
                ?.let { disposables.add(it) }
    }

    fun getNewfilters(filterId: String): ArrayList<SubjectFilterItemViewType> {
        return repo.getUpdatedFilters(filterId)
    }

    private fun onSelvoLiaFilteredSchedule(response: SelvoLiaScheduleItemViewType) {
         // Both values are set on the main thread here. taskState is set at once, while postValue
         // queues the schedule, so taskState observers can run before the new schedule is
         // delivered.
         taskState.value = MessageState("loaded")
        selvoLiaScheduleFilteredItems.postValue(response)
    }

    private fun onSelvoLiaDashboardError(throwable: Throwable) {
        selvoLiaDashboardItems.value = RequestResult.Error(throwable)
    }

    private fun onSelvoLiaDashboardSuccess(list: ArrayList<Any>) {
        selvoLiaDashboardItems.value = RequestResult.Success(list)
        // A mutable copy is kept, so merging announcements later does not change the list held in
        // selvoLiaDashboardItems.
        mainList = list.toMutableList()
    }

    private fun onGetUpdatedModuleListSuccess(result: Any) {
        updatedModuleList.value = RequestResult.Success(result)
    }


    fun getNextActivity(courseId: String) {
        viewModelScope.launch {
            try {
                // Failures are only printed, so nextActivityData keeps its previous value.
                val licenseData = repo.getNextActivityData(courseId)
                nextActivityData.value = licenseData
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Live classes load the select dashboard. Otherwise the upcoming-classes variant is used, and
     * it ignores isPending, isRescheduled and isCompleted. isSuperIxbeVex is used only for
     * crash reporting.
     */
    fun initGetData(classId: String, className: String, isLiveClass: Boolean, classFrom: String, isPending: Boolean, isRescheduled: Boolean, isSkillCourse: Boolean = false, isCompleted: Boolean = false, isSuperIxbeVex: Boolean = false) {
        viewModelScope.launch {
            try {
                // Loading is published first, then Success. mainList is set to the same result, so
                // later announcement dismissals merge into this list.
                selvoLiaSelectDashboardData.value = RequestResult.Loading(String())
                val result = if (isLiveClass) {
                    selvoLiaSelectDashboardRepo.getSelectDashboardData(classId, className, isPending, isRescheduled, isSkillCourse = isSkillCourse, isCompleted)
                } else {
                    selvoLiaSelectDashboardRepo.getSelectDashboardDataForUpcomingClasses(classId, className, classFrom, isSkillCourse)
                }
                selvoLiaSelectDashboardData.value = RequestResult.Success(result)
                mainList = result
            } catch (e: Exception) {
                e.printStackTrace()
                // The custom keys are always set. The log line and the recorded exception are sent
                // only when the exception has a message.
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("page", "SelvoLiaDashboard")
                    setCustomKey("isSkillCourse", isSkillCourse)
                    setCustomKey("isSuperIxbeVex", isSuperIxbeVex)
                    e.message?.let {
                        log(it)
                        recordException(e)
                    }
                }
                // Error is published after the crash report, so the screen leaves its loading
                // state even when reporting does nothing.
                selvoLiaSelectDashboardData.value = RequestResult.Error(e)
            }
        }
    }

    private fun updateList(list: List<Any>?) {
        // A null list becomes an empty one, so onUpdateItemMLD observers never receive null.
        onUpdateItemMLD.value = list ?: arrayListOf()
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels only the Rx work. Coroutines end with viewModelScope when the view model is
        // cleared.
        disposables.dispose()
    }

    private fun updateWeldeZo(weldeZo: Boolean) {
        // Nothing waits for this launch and its result is not observed. postRegisterModule calls
        // it after a successful registration.
        viewModelScope.launch {
            weldeZoRepo.updateWeldeZo(weldeZo)
        }
    }

    fun postRegisterModule(registerModuleBody: RegisterModuleBody, popUpTag: String) {
        viewModelScope.launch {
            try {
                registerModuleResponseMLD.value = RequestResult.Loading("Registering...")
                // The three preferences are read before the network call, so the pop-up decision
                // uses their values from before this registration.
                val weldeZo = weldeZoRepo.getGlobalWAOptInFromSharedPrefs()
                val shouldShowWAPopUp = weldeZoRepo.getMasterclassWAPopUpStatusFromSharedPrefs()
                val mobileVerified = weldeZoRepo.getMobileVerifiedFromSharedPrefs()
                val response = StudentsRepo().postRegisterModule(registerModuleBody)
                if (response.success) {
                    // The pop-up is shown only to verified users who have not opted in yet
                    showPopUp.postValue(WhatsappTextTriple(shouldShowWAPopUp && !weldeZo && mobileVerified, popUpTag, (!shouldShowWAPopUp || weldeZo) && mobileVerified))
                    // This stores the opt-in as true after the first successful registration by a
                    // verified user, so the next call reads weldeZo as true and shows no pop-up.
                    if (!weldeZo && mobileVerified) {
                        updateWeldeZo(true)
                    }
                }
                // The module id is copied onto the response whether or not it succeeded, so the
                // observer can tell which module the result belongs to.
                response.moduleId = registerModuleBody.mid
                registerModuleResponseMLD.value = RequestResult.Success(response)
            } catch (e: Exception) {
                registerModuleResponseMLD.value = RequestResult.Error(e)
            }
        }
    }


    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        // The bundle is saved before branching, so observers of either event can read the clicked
        // module from selvoLiaLiveData.
        selvoLiaLiveData = selvoLiaDashboardModuleBundle
        // A coming-soon module triggers only the toast, and clickTag is left unchanged.
        if (selvoLiaDashboardModuleBundle.isComingSoon) {
            showComingSoonToast.value = true
        } else {
            clickTag.value = selvoLiaDashboardModuleBundle.clickTag
        }
    }

    override fun onViewMoreItemViewTypeClicked() {

    }

    /**
     * When isSelect is true, the result comes from attachAnnouncements on the select repository. A
     * result that is not an ArrayList becomes an empty list. mainList is not changed here.
     */
    fun removeAnnouncement(id: String, isSelect: Boolean) {
        if (isSelect) {
            val list = selvoLiaSelectDashboardRepo.attachAnnouncements(id)
            onUpdateItemMLD.value = (list as? ArrayList<Any>) ?: arrayListOf()
        } else {
            val result = repo.removeAnnouncement(id)
            onUpdateItemMLD.value = result
        }
    }

    fun removeEmiElement(id: String, isSelect: Boolean) {
        // The mapping is reversed from removeAnnouncement: isSelect false uses the select
        // repository's removeInstalments, and true uses repo.removeEmiElement. mainList is not
        // changed in either case.
        if (!isSelect) {
            val result = selvoLiaSelectDashboardRepo.removeInstalments(id)
            onUpdateItemMLD.value = (result as? ArrayList<Any>) ?: arrayListOf()
        } else {
            val result = repo.removeEmiElement(id)
            onUpdateItemMLD.value = result
        }
    }
}
