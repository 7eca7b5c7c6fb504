/*
 * Loads subject filters for a product and patches a doubt's subject, title and goals, publishing
 * each request's progress as Loading, then Success or Error, on its own LiveData. Each call runs
 * in viewModelScope, so it is cancelled when the ViewModel is cleared, and the two requests share
 * no state.
 */
package app.doubt.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.repo.repositories.SubjectFilterRepo
import kotlinx.coroutines.launch

class AddDoubtCategoryViewModel : ViewModel() {

	var doubtRepository = DoubtsRepo()
	var patchResult =
		MutableLiveData<RequestResult<Any>>()

	var subjectRepository = SubjectFilterRepo()
	var subjectsResult =
		MutableLiveData<RequestResult<Any>>()


	fun getSubjects(productId: String) {
		viewModelScope.launch {
			// Loading is set before the request starts so observers can show progress. Any
			// Exception from the repository becomes an Error value instead of ending the
			// coroutine.
			subjectsResult.value = RequestResult.Loading("loading...")
			try {
				val subjectsResponse = subjectRepository.getSubjectFilters(productId)
				subjectsResult.value = RequestResult.Success(subjectsResponse)
			} catch (e: Exception) {
				subjectsResult.value = RequestResult.Error(e)
			}
		}
	}

	/**
	 * The patch goes through patchProductDoubt with the new subject and title; goals may be null.
	 */
	fun patchDoubt(
		doubtId: String,
		subjectId: String,
		detailsTitle: String,
		goals: DoubtGoalBundle?
	) {
		viewModelScope.launch {
			patchResult.value = RequestResult.Loading("Loading")
			try {
				val result = doubtRepository.patchProductDoubt(doubtId, subjectId, detailsTitle, goals)
				patchResult.value = RequestResult.Success(result)
			} catch (e: Exception) {
				patchResult.value = RequestResult.Error(e)
			}
		}
	}


}
