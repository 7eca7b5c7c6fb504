/*
 * Builds the saved notes view model from Android Resources. create ignores the requested class and
 * always returns a SavedNotesViewModel backed by a SavedDrariRoRepo, cast unchecked to T, so a
 * request for any other class still receives that same kind of object.
 */
package saveditems.adapters

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.savednotes.SavedNotesViewModel
import app.zalsatix.repo.SavedDrariRoRepo
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository

class SavedItemsViewModelFactory(
	private val resources: Resources
): ViewModelProvider.NewInstanceFactory() {
	private val repository = CommonFeedbackRepository()
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return SavedNotesViewModel(SavedDrariRoRepo(resources)) as T
	}
}
