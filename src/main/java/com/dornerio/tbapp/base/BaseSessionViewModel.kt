/*
 * Fetches the session from SessionRepository on an IO thread and posts either the SessionResponse
 * or the Throwable to sessionResult on the main thread, so observers must check the value's type.
 * A companion flag, shared by every instance, blocks a second request while one is running, and
 * success, error and disposal each clear it.
 */
package com.dornerio.tbapp.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.session.SessionResponse
import com.dornerio.tbapp.repo.repositories.SessionRepository
import io.reactivex.disposables.CompositeDisposable
import app.prefs.AppPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BaseSessionViewModel(private val baseSessionRepo: SessionRepository) : ViewModel() {

    val sessionResult = MutableLiveData<Any>()
    private val disposables = CompositeDisposable()

    companion object {
        private var sessionRequestInFlight = false
    }

    fun fetchSession() {
        // Returns without posting anything when a request is already pending or the stored session
        // token equals "-1".
        if (sessionRequestInFlight || AppPrefs.getSessionToken() == "-1") {
            return
        }
        sessionRequestInFlight = true
        disposables.add(
            baseSessionRepo.getSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { sessionRequestInFlight = false } // a screen left before the answer
                .subscribe(
                    { result: SessionResponse? -> handleSessionResult(result) },
                    { error -> handleSessionError(error) },
                ),
        )
    }

    private fun handleSessionResult(result: SessionResponse?) {
        // setValue must run on the main thread, which observeOn(mainThread) in fetchSession
        // ensures.
        sessionResult.setValue(result)
        sessionRequestInFlight = false
    }

    private fun handleSessionError(error: Throwable) {
        sessionResult.setValue(error)
        sessionRequestInFlight = false
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes a request that is still pending, which runs doOnDispose and frees the
        // shared flag.
        disposables.clear()
    }
}
