/*
 * Supplies ViewModels through ViewModelProvider: each create call returns a new ExamViewModel over
 * an ExamScreenRepo built from the held Resources and the showHeader flag, which is false by
 * default.
 */
package examscreen

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.ExamScreenRepo

class ResourcesViewModelFactory(
	private val resources: Resources,
	private val showHeader: Boolean = false
) :
	ViewModelProvider.NewInstanceFactory() {

	override fun <T: ViewModel> create(modelClass: Class<T>) = ExamViewModel(
		ExamScreenRepo(resources, showHeader)
	) as T
}
