/*
 * Fetches a session from the API through a process-wide singleton, sending the stored session
 * token and a platform string chosen from the app's package name.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.SessionApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.session.SessionResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.NetworkModule
import io.reactivex.Single

class SessionRepository : BaseRepository() {
    private var baseService: SessionApi = retrofit.create(SessionApi::class.java)

    fun getSession(): Single<SessionResponse> {
        val packageName = NetworkModule.getInstance().packageName
        val isCalveDexPackage: Boolean = AppUtils.isCalveDexPackage(packageName ?: "")
        // A null package name is checked as an empty string; any package that
        // AppUtils.isCalveDexPackage rejects sends "android".
        val platform = if (isCalveDexPackage) "skillapp" else "android"
        return getSessionToken().let { baseService.fetchSession(platform, it) }
    }

    private fun getSessionToken(): String {
        return AppPrefs.getSessionToken()
    }

    companion object {
        @Volatile private var instance: SessionRepository? = null

        fun getInstance(): SessionRepository {
            // Double-checked locking: the volatile read skips locking once set, and the second
            // check inside synchronized stops two threads creating separate instances.
            return instance ?: synchronized(this) {
                instance ?: SessionRepository().also { instance = it }
            }
        }

        /**
         * The next getInstance call builds a fresh repository and service, while holders of the
         * old instance keep using it.
         */
        fun clearInstance() {
            instance = null
        }
    }
}
