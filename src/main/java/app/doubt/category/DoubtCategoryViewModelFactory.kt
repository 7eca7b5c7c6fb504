/*
 * Builds an AddDoubtCategoryViewModel for any requested class, because create ignores modelClass
 * and casts the result.
 */
package app.doubt.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DoubtCategoryViewModelFactory : ViewModelProvider.NewInstanceFactory() {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return AddDoubtCategoryViewModel() as T
	}
}
