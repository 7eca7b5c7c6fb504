/*
 * Wraps an NPS API service, created from the base repository's Retrofit instance, and runs each
 * network call on the IO dispatcher. It also manages NPS cards in a caller-owned dashboard list:
 * buildStartParams may append one, and removeDashboardStates strips them all from the same list.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.nps.NPSFeedbackForm
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.nps.PostNPSFeedbackForm
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.R
import kotlinx.coroutines.withContext
import app.api.NpsApi

class NPSRepo: BaseRepository() {
    private val service: NpsApi = getRetrofit().create(NpsApi::class.java)

    // Adds the dashboard card when the form is shown inline; returns popup start params when a popup is requested.
    fun buildStartParams(dataList: MutableList<Any>, npsFeedbackForm: NPSFeedbackForm?): NPSStartParams? {
        // showForm wins over showPopup, so a form that sets both yields a card and no popup.
        npsFeedbackForm?.let {
            if (it.data.showForm)
                dataList.add(toDashboardUIState(it))
            else if (it.data.showPopup) {
                // The popup needs a first form with a non-null globalForType; otherwise the method
                // falls through to null.
                it.data.forms?.firstOrNull()?.globalForType?.let {
                    globalForType ->
                    return NPSStartParams(-1, globalForType)
                }
            }
        }
        // Null is also returned after a card was added, so callers cannot use the result to detect
        // that.
        return null
    }


    fun toDashboardUIState(npsFormdata: NPSFeedbackForm): NPSDashboardUIState{
        // Falls back to an empty type when there are no forms.
        return NPSDashboardUIState(R.string.how_likely_are_you, npsFormdata.data.forms?.firstOrNull()?.globalForType?:"")
    }

    suspend fun getNPSFeedbackForm(globalForType: String) = withContext(ioDispatcher) {
        service.getNpsForm(globalForType)
    }

    suspend fun postNPSData(postNPSFeedbackForm: PostNPSFeedbackForm) {
        withContext(ioDispatcher) {
            service.postNpsFeedback(postNPSFeedbackForm)
        }
    }

    suspend fun postNPSDismiss(globalForType: String) = withContext(ioDispatcher) {
        // Only the response's success field is returned.
        service.dismissNps(globalForType).success
    }

    suspend fun postNPSSeen(globalForType: String, formResponseId: String = "") = withContext(ioDispatcher) {
        service.markNpsSeen(globalForType, formResponseId).success
    }

    /**
     * Kept items are copied out, then the list is cleared and refilled, so the caller's list keeps
     * its identity and order; null input is a no-op.
     */
    fun removeDashboardStates(modules: MutableList<Any>?) {
        val newModuleList = arrayListOf<Any>()
        if (modules != null) {
            for(i in 0 until modules.size){
                if(modules[i] !is NPSDashboardUIState){
                    newModuleList.add(modules[i])
                }
            }
            modules.clear()
        }
        modules?.addAll(newModuleList)
    }
}
