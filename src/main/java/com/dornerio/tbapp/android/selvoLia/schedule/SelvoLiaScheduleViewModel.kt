/*
 * Loads a course's schedule and exposes it to the UI through LiveData. The next activity and the
 * full schedule are fetched with coroutines in viewModelScope. The filtered schedule uses an
 * RxJava subscription, which is kept in disposables and disposed in onCleared. Each success sets
 * taskState to "loaded" and publishes its data, and failures are turned into a MessageState by
 * onSelvoLiaScheduleError. As section and filter listener, it also turns clicks into LiveData
 * values that the screen observes.
 */
package com.dornerio.tbapp.android.selvoLia.schedule

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.status.MessageState
import app.ui3.Event2
import app.purchase.SelvoLiaSectionListener
import com.dornerio.tbapp.android.selvoLia.subjectFilter.SubjectFilterBundle
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import com.dornerio.tbapp.repo.repositories.SelvoLiaScheduleRepo
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import filters.FilterListener
import io.reactivex.disposables.CompositeDisposable

open class SelvoLiaScheduleViewModel(val resources: Resources, val repo: SelvoLiaScheduleRepo) :
    ViewModel(), SelvoLiaSectionListener, FilterListener {

    /**
     * This is set only by onSelvoLiaScheduleSuccess, with the unfiltered result of
     * getSelvoLiaSchedule.
     */
    var selvoLiaScheduleItems = MutableLiveData<SelvoLiaScheduleItemViewType>()
    /**
     * This is kept apart from selvoLiaScheduleItems, so a filter result never replaces the full
     * schedule.
     */
    var selvoLiaScheduleFilteredItems = MutableLiveData<SelvoLiaScheduleItemViewType>()
    /**
     * It holds "loaded" after any success, or one of the error states built in
     * onSelvoLiaScheduleError.
     */
    var taskState = MutableLiveData<MessageState>()
    /**
     * Being lazy, the container is created on the first subscription or, failing that, in
     * onCleared.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * The handler only builds a string and drops it, so exceptions that reach it are swallowed;
     * errors inside the try go to onSelvoLiaScheduleError instead.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        "$coroutineContext: $throwable"
    }
    /**
     * This keeps its previous value when getNextActivity fails, because the catch only prints the
     * stack trace.
     */
    var nextActivityData = MutableLiveData<CurrentActivityData>()


    /**
     * It carries the clicked position. Observers read the matching bundle from sectionBundle,
     * which is assigned first.
     */
    var onSectionClicked: MutableLiveData<Event2<Int>> = MutableLiveData()
    var sectionBundle = SelvoLiaSectionBundle()

    var onFilterClicked: MutableLiveData<SubjectFilterBundle> = MutableLiveData()
    var scheduleModulesListMLD = MutableLiveData<ArrayList<SelvoLiaScheduleItem>>()

    fun getNextActivity(courseId: String)
    {
        // This launch has no exception handler; anything that getNextActivityData throws is caught
        // locally and never reaches taskState.
        viewModelScope.launch {
            try {
                var result = repo.getNextActivityData(courseId)
                nextActivityData.value = result
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getSelvoLiaSchedule(
        courseId: String,
        searchTerm: String?,
        isRefresh: Boolean,
        isInitialLoad: Boolean = true,
        isAtHome: Boolean = false
    ) {
        // The try catches repository failures and sends them to onSelvoLiaScheduleError; the
        // handler only sees exceptions that escape it.
        viewModelScope.launch(exceptionHandler) {
            try {
                // A null searchTerm is sent as an empty string. A null result skips
                // onSelvoLiaScheduleSuccess, so taskState and selvoLiaScheduleItems stay as they
                // were.
                repo.getSelvoLiaStudyPlan(
                    courseId,
                    searchTerm.orEmpty(),
                    isRefresh,
                    isInitialLoad,
                    isAtHome
                )?.let {
                    onSelvoLiaScheduleSuccess(it)
                }
            } catch (e: Exception) {
                onSelvoLiaScheduleError(e)
            }
        }
    }

    fun getFilteredSchedule(courseId: String,filterId: String)
    {
        // If the repo returns null, the ?. chain skips the subscription altogether and nothing is
        // added to disposables. Work runs on the io scheduler and results come back on the main
        // thread, where the setValue calls in the callbacks must run.
        repo.getSelvoLiaFilteredSchedule(courseId, filterId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    if (it != null) {
                        onSelvoLiaFilteredSchedule(
                            it
                        )
                    }
                },
                {
                    onSelvoLiaScheduleError(
                        it
                    )
                },
            )
            ?.let { disposables.add(it) }

    }

    fun getNewfilters(filterId: String): ArrayList<SubjectFilterItemViewType>
    {
        // A null result from the repo throws NullPointerException here instead of returning an
        // empty list.
        return repo.getUpdatedFilters(filterId)!!
    }

    private fun onSelvoLiaFilteredSchedule(
        selvoLiaScheduleItemViewType: SelvoLiaScheduleItemViewType
    )
    {
        // taskState updates at once, but postValue delivers the list later on the main thread.
        // Observers can therefore see "loaded" before the filtered items arrive.
        taskState.value = MessageState("loaded")
        selvoLiaScheduleFilteredItems.postValue(selvoLiaScheduleItemViewType)
    }

    private fun onSelvoLiaScheduleError(throwable: Throwable?) {
        // The error is mapped in three ways. An unknown host becomes "network_failed_state". An
        // exception carrying the message "timeout" becomes MessageState("timeout",
        // "request_failed_state"). A message-less error becomes "network_failed_state" with the
        // no-internet string.
        if (throwable is UnknownHostException) {
            taskState.value = MessageState("network_failed_state")
        } else {
            if (throwable?.message != null) {
                taskState.value =
                    MessageState(
                        throwable.message as String,
                        "request_failed_state"
                    )
            } else {
                taskState.value =
                    MessageState(
                        "network_failed_state",
                        resources.getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection)
                    )
            }
        }
    }

    private fun onSelvoLiaScheduleSuccess(
        selvoLiaScheduleItemViewType: SelvoLiaScheduleItemViewType
    ) {
        taskState.value = MessageState("loaded")
        // setValue needs the main thread. viewModelScope resumes on the main dispatcher, so the
        // coroutine in getSelvoLiaSchedule reaches this line there.
        selvoLiaScheduleItems.value = selvoLiaScheduleItemViewType
    }

    override fun onCleared() {
        super.onCleared()
        // Only the Rx subscriptions need manual disposal; the framework cancels viewModelScope's
        // coroutines when the ViewModel is cleared.
        disposables.dispose()
    }

    override fun onSectionClicked(
        selvoLiaSectionBundle: SelvoLiaSectionBundle,
        position: Int
    ) {
        // The bundle is stored before the event fires, so an observer reacting to the position
        // reads the bundle that was just clicked.
        sectionBundle = selvoLiaSectionBundle
        onSectionClicked.value = Event2(position)
    }

    override fun onFilterClicked(isSelected: Boolean, filterId: String, courseId: String) {
        // Only clicks on an unselected filter publish a bundle; clicking a filter that is already
        // selected emits nothing.
        if(!isSelected)
        {
            val subjectFilterBundle = SubjectFilterBundle()
            subjectFilterBundle.courseId = courseId
            subjectFilterBundle.filterId = filterId
            onFilterClicked.value = subjectFilterBundle

        }
    }

    fun getScheduleModulesList() {
        // Unlike the other loaders, this reads from the repo synchronously on the calling thread
        // and uses setValue, so it must be called from the main thread.
        scheduleModulesListMLD.value = repo.getQuestionCountsList()
    }
}
