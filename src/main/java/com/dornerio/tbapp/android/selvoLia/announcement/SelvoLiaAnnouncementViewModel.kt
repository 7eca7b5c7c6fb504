/*
 * Loads the announcements for one course from AnnouncementRepository and exposes the list and a
 * status message as LiveData for a screen to observe. getSelvoLiaAnnouncement subscribes on the io
 * scheduler, delivers on the main thread, and sends the list to the success handler or the
 * throwable to the error handler. Each subscription joins a shared CompositeDisposable that
 * onCleared disposes, which stops delivery once the ViewModel is cleared.
 */
package com.dornerio.tbapp.android.selvoLia.announcement

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.status.MessageState
import com.dornerio.tbapp.repo.repositories.AnnouncementRepository
import com.dornerio.tbapp.resource_module.R
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException

class SelvoLiaAnnouncementViewModel(
    val resources: Resources, var repo: AnnouncementRepository
) : ViewModel() {

    var selvoLiaAnnouncementItems = MutableLiveData<ArrayList<Any>>()
    private val disposables by lazy {
        CompositeDisposable()
    }

    var taskState = MutableLiveData<MessageState>()

    /**
     * An unresolved host gives "network_failed_state". Any other error with a message gives that
     * message with "request_failed_state". A null error or null message falls back to
     * "network_failed_state" with the no-internet string.
     */
    private fun onSelvoLiaAnnouncementError(error: Throwable?) {
        if (error is UnknownHostException) {
            taskState.value = MessageState("network_failed_state")
        } else {
            error?.message?.let {
                taskState.value = MessageState(it, "request_failed_state")
            } ?: run {
                taskState.value = MessageState(
                    "network_failed_state",
                    resources.getString(R.string.no_internet_connection)
                )
            }
        }
    }

    /**
     * The list is published even when it is null or empty, but taskState becomes "loaded" only for
     * a non-empty list, so an empty result leaves the earlier state in place.
     */
    private fun onSelvoLiaAnnouncementSuccess(selvoLiaAnnouncementItems: ArrayList<Any>?) {
        this.selvoLiaAnnouncementItems.value = selvoLiaAnnouncementItems
        selvoLiaAnnouncementItems?.size?.let {
            if (it > 0) {
                taskState.value = MessageState("loaded")
            }
        }
    }

    fun getSelvoLiaAnnouncement(courseId: String) {
        val d = repo.getAnnouncements2(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    onSelvoLiaAnnouncementSuccess(list)
                },
                { error ->
                    onSelvoLiaAnnouncementError(error)
                }
            )
        disposables.add(d)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
