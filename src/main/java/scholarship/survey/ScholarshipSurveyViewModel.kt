/*
 * Drives the scholarship survey screen: it loads survey items into surveyDataState, tracks the
 * chosen option per question, and posts answers with the outcome in postResultState. Each question
 * must be registered with addAnswerItem before selectOption can record an option for it. Both of
 * those methods publish a new SurveyAnswers wrapping the same answers list to answersLiveData.
 */
package scholarship.survey

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.scholarshipTest.survey.SurveyAnswers
import com.dornerio.tbapp.models.scholarshipTest.survey.SurveyAnswersItem
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class ScholarshipSurveyViewModel(private val resources: Resources) : ViewModel() {

    private val repo = ScholarshipSurveyRepo(resources)

    val surveyDataState = MutableLiveData<RequestResult<Any>>()

    private val answers = ArrayList<SurveyAnswersItem>()

    val postResultState = MutableLiveData<RequestResult<Any>>()

    val answersLiveData = MutableLiveData<Any>()


    /**
     * Sets a single-element option list on every entry whose ffid equals qid; an unregistered qid
     * changes nothing but still republishes.
     */
    fun selectOption(qid: String, oid: String) {
        answers.forEach {
            if (it.ffid == qid) {
                it.mo = listOf(oid)
            }
        }
        answersLiveData.value = SurveyAnswers(answers)
    }

    /**
     * Calling this twice with the same qid adds two entries, and selectOption then updates both.
     */
    fun addAnswerItem(qid: String) {
        answers.add(SurveyAnswersItem(qid, emptyList()))
        answersLiveData.value = SurveyAnswers(answers)
    }

    // Function will load survey
    fun loadScholarshipSurvey() {
        viewModelScope.launch {
            try {
                // Setting value directly works because viewModelScope runs on the main thread.
                surveyDataState.value = RequestResult.Loading("Loading")
                val survey: List<Any> = repo.getScholarshipSurvey()
                surveyDataState.value = RequestResult.Success(survey)
            } catch (ex: Exception) {
                ex.printStackTrace()
                surveyDataState.value = RequestResult.Error(ex)
            }


        }
    }

    /**
     * Posts the list passed in, not the internal answers list; a null list makes the repository
     * throw, which is reported as Error.
     */
    fun submitSurveyResponse(answers: ArrayList<SurveyAnswersItem>?, scholarshipId: String) {
        viewModelScope.launch {
            try {
                postResultState.value = RequestResult.Loading("Loading")
                repo.postScholarshipSurveyResponse(answers, scholarshipId)
                postResultState.value = RequestResult.Success(Unit)
            } catch (ex: Exception) {
                ex.printStackTrace()
                postResultState.value = RequestResult.Error(ex)
            }
        }
    }

}
