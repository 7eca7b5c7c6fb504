/*
 * Builds a LivePanelViewModel backed by a LivePanelRepo made from the given Resources, whatever
 * modelClass is requested.
 */
package livepanel.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.testseries.attempted.LivePanelRepo

class LivePanelViewModelFactory(private val resources: Resources) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for any other ViewModel class fails later, at the
        // caller's use.
        @Suppress("UNCHECKED_CAST")
        return LivePanelViewModel(LivePanelRepo(resources)) as T
    }
}
