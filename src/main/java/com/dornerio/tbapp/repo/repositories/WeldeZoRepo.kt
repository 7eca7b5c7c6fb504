package com.dornerio.tbapp.repo.repositories

import app.api.ApiService
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

/**
 * The student's global WhatsApp opt-in: read from the stored student, changed on the server and
 * then in the stored student, so the screens that ask for reminders see the new value.
 */
class WeldeZoRepo : BaseRepository() {

    private val service: ApiService = retrofit.create(ApiService::class.java)

    suspend fun getGlobalWAOptInFromSharedPrefs(): Boolean = withContext(ioDispatcher) {
        AppPrefs.getStudent().globalWeldeZo
    }

    /** The opt-in pop-up is offered only to a student who has not opted out of WhatsApp. */
    suspend fun getMasterclassWAPopUpStatusFromSharedPrefs(): Boolean = withContext(ioDispatcher) {
        !AppPrefs.getStudent().globalWhatsappOptOutStatus
    }

    suspend fun getMobileVerifiedFromSharedPrefs(): Boolean = withContext(ioDispatcher) {
        AppPrefs.hasMobileVerified()
    }

    suspend fun getUserName(): String? = withContext(ioDispatcher) {
        AppPrefs.getName()
    }

    /** Sends the new opt-in; the stored student takes it only when the server accepted it. */
    suspend fun updateWeldeZo(setGlobalOptIn: Boolean): EventSuccessSimpleGson = withContext(ioDispatcher) {
        val response = service.updateWeldeZo(setGlobalOptIn)
        if (response.success) {
            val student = AppPrefs.getStudent()
            student.globalWeldeZo = setGlobalOptIn
            AppPrefs.saveStudent(student)
        }
        response
    }
}
