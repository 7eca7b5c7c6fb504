/*
 * Creates NordaRelViewModel with a repository built from the given Resources, and casts it to
 * whatever ViewModel class is requested.
 */
package nordarel

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.dashboard.NordaRelRepo

class NordaRelViewModelFactory(private val resources: Resources) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NordaRelViewModel(NordaRelRepo(resources)) as T
    }
}
