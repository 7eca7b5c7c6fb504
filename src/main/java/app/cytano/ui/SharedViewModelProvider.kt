/*
 * Returns the activity-scoped CytaNoSharedViewModel, so every fragment of one activity shares a
 * single factory-built instance.
 */
package app.cytano.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

object SharedViewModelProvider {
    fun getSharedViewModel(activity: FragmentActivity): CytaNoSharedViewModel {
        return ViewModelProviders.of(activity, SharedViewModelFactory(activity))
            .get(CytaNoSharedViewModel::class.java)
    }
}
