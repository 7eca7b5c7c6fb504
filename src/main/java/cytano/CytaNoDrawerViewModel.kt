/*
 * Holds drawer state for the question list: the bottom bar data built by PracticeRepo and the
 * question the user picks. Each is published through LiveData for the UI to observe.
 */
package cytano

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.SingleLiveEvent
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.practice.models.BottomBarData
import com.dornerio.tbapp.repo.repositories.PracticeRepo
import kotlinx.coroutines.launch

class CytaNoDrawerViewModel(private val context: Context) : ViewModel(),
		QuestionSelectionListener {

	val repository = PracticeRepo()

	val bottomBarLiveData = MutableLiveData<BottomBarData>()
	val selectedQuestionLiveData = SingleLiveEvent<CytaNoQuestion>()

	fun getBottomBarData(resources: Resources, response: CytaNoResponses?) {
		// Runs in viewModelScope, so the build is cancelled when this ViewModel is cleared, and
		// its result is set on the main thread.
		viewModelScope.launch {
			bottomBarLiveData.value = repository.buildBottomBarData(resources, response)
		}
	}

	override fun onQuestionSelected(question: CytaNoQuestion) {
		selectedQuestionLiveData.value = question
	}
}
