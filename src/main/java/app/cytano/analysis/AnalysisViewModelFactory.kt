package app.cytano.analysis

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.CytaNoAnalysisRepo
import com.dornerio.tbapp.repo.repositories.CourseRepo

class AnalysisViewModelFactory(private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Every requested modelClass gets a CytaNoAnalysisViewModel; the unchecked cast fails
     * at the call site for any other class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CytaNoAnalysisViewModel(CytaNoAnalysisRepo(resources), CourseRepo(resources = resources)) as T
    }
}
