package belsanix

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.dashboard.ExamRepo

class BelsaNixViewModelFactory(
    private val context: Context,
    private val resources: Resources,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds BelsaNixViewModel whatever class is asked for, so the unchecked cast
        // only holds for that class.
        return BelsaNixViewModel(context, ExamRepo(resources)) as T
    }
}
