/*
 * Supplies SectionViewModel instances to ViewModelProvider, building a SectionRepo from the
 * context's resources and passing the section bundle through.
 */
package app.testseries.sections2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analysis.holders.SectionRepo
import com.dornerio.tbapp.models.bundles.SectionBundle

class SectionViewModelFactory(private val sectionBundle: SectionBundle,
                              private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not checked, so asking for any other class fails at the caller with a
     * ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SectionViewModel(sectionBundle, SectionRepo(context.resources)) as T
    }
}
