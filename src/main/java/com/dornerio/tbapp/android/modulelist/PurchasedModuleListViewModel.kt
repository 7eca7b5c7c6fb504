/*
 * Loads a course section's module list through ModuleListRepo and exposes it to a screen as
 * LiveData, along with pending EMI data, an expired-license flag and click events. getModuleList
 * publishes Loading and then Success or Error. updateModuleDownloadState later re-runs an RxJava
 * chain on the already loaded list and republishes it. Click callbacks from list holders are
 * routed to separate LiveData outputs. RxJava subscriptions are collected in a lazily created
 * CompositeDisposable that onCleared disposes.
 */
package com.dornerio.tbapp.android.modulelist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.course.holder.LessonModuleClickListener
import app.course.listener.ModuleClickListener
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.RequestResult
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

open class PurchasedModuleListViewModel(application: Application, private val moduleListRepo: ModuleListRepo) : AndroidViewModel(application), ModuleClickListener, LessonModuleClickListener {
    var getModuleList = MutableLiveData<RequestResult<Any>>()
    var clickTag = MutableLiveData<String>()
    /**
     * Held as a Lazy, so the composite is built on the first value read; onCleared reads it, so
     * one is built just to be disposed if no update ever ran.
     */
    private val disposables = lazy {
        CompositeDisposable()
    }

    private fun onGetModuleListError(e: Throwable) {
        getModuleList.value = RequestResult.Error(e)
    }

    /**
     * Uses postValue, so the Success is delivered in a later main-thread pass, while the error
     * path sets its value at once.
     */
    private fun onGetModuleListSuccess(moduleList: Any) {
        getModuleList.postValue(RequestResult.Success(moduleList))
    }

    private fun onGetUpdatedModuleListSuccess(moduleList: Any) {
        // Only acts while a Success is shown, so an update arriving during Loading or after an
        // Error is dropped. It mutates the same ModuleListViewType and wraps it in a new Success
        // so observers fire again.
        if (getModuleList.value is RequestResult.Success<*>) {
            val viewType = (getModuleList.value as RequestResult.Success<*>).data as ModuleListViewType
            viewType.moduleList = moduleList as ArrayList<Any>
            getModuleList.value = RequestResult.Success(viewType)
        }
    }

    /**
     * Error handler for the download-state chain; it replaces the shown list with Error.
     */
    private fun onGetUpdatedModuleListSuccess(e: Throwable) {
        getModuleList.value = RequestResult.Error(e)
    }

    var selvoLiaLiveData: SelvoLiaModuleBundle = SelvoLiaModuleBundle()

    var showComingSoonToast = MutableLiveData<Boolean>()
    var rescheduleInfo = MutableLiveData<String>()

    val doesExpiredLicenseExist = MutableLiveData<Boolean>()
    fun doesExpiredLicenseExist(){
        doesExpiredLicenseExist.value = moduleListRepo.doesExpiredLicenseExist
    }

    fun getModuleList(courseId: String, sectionId: String, courseName :String, refresh: Boolean) {
        getModuleList.value = RequestResult.Loading("")

        // The cast runs inside the try, so a repo result of another type ends up as Error instead
        // of crashing.
        viewModelScope.launch {
            try {
                val modulesList = moduleListRepo.getModuleList(courseId, sectionId, courseName, refresh)
                onGetModuleListSuccess(modulesList as ModuleListViewType)
            } catch (error: Exception) {
                onGetModuleListError(error)
            }
        }
    }

    var pendingEmiResponse = MutableLiveData<RequestResult<Any>>()
    fun getStudentEmiAndAccess(courseId: String) {
        viewModelScope.launch {
            try {
                // Loading is set inside the coroutine, so observers see it only once the launched
                // block starts.
                pendingEmiResponse.value = RequestResult.Loading("Loading")
                val response = moduleListRepo.getPendingEmi(courseId)
                pendingEmiResponse.value = RequestResult.Success(response as Any)
            } catch (e: Exception) {
                e.printStackTrace()
                pendingEmiResponse.value= RequestResult.Error(e)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        disposables.value.dispose()
    }

    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        // The bundle is stored before routing. Then exactly one output fires, in priority order.
        // For example, with isComingSoon true and a non-empty rescheduleInfo, only the toast flag
        // is set.
        selvoLiaLiveData = selvoLiaDashboardModuleBundle
        if(selvoLiaDashboardModuleBundle.isComingSoon){
            showComingSoonToast.value = selvoLiaDashboardModuleBundle.isComingSoon
        }else if(selvoLiaDashboardModuleBundle.rescheduleInfo != ""){
            rescheduleInfo.value =selvoLiaDashboardModuleBundle.rescheduleInfo
        }else{
            clickTag.value = selvoLiaDashboardModuleBundle.clickTag
        }
    }

    val lessonSubModuleClickedMLD = MutableLiveData<LessonSubModuleClickedBundle>()
    override fun onLessonModuleClicked(lessonSubModuleClickedBundle: LessonSubModuleClickedBundle) {
        lessonSubModuleClickedMLD.value = lessonSubModuleClickedBundle
    }

    override fun onViewMoreItemViewTypeClicked() {

    }

    override fun onScheduleCtaClicked() {
        // Not used here
    }
    fun updateModuleDownloadState() {
        // The list is read only from a Success state; otherwise nothing is scheduled.
        val moduleList = if (getModuleList.value is RequestResult.Success<*>) {
            val viewType = (getModuleList.value as RequestResult.Success<*>).data as ModuleListViewType
            viewType.moduleList
        } else {
            null
        }

        moduleList?.let { list ->
            val disposable = moduleListRepo.updateModuleDownloadState(list)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onGetUpdatedModuleListSuccess, ::onGetUpdatedModuleListSuccess)
            // Tracked so onCleared cancels a still-running update.
            disposables.value.add(disposable)
        }
    }
}
