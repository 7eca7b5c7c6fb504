/*
 * Fetches the scholarship survey and posts its answers through a Retrofit service, running both
 * calls on the repository's IO dispatcher. buildSurveyItems flattens the fetched survey into the
 * item list the survey adapter displays: one subtitle item followed by one Question per form.
 */
package scholarship.survey

import android.content.res.Resources
import app.api.TBSelectService
import com.dornerio.tbapp.models.scholarshipTest.survey.Question
import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipSurvey
import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipSurveySubtitleItem
import com.dornerio.tbapp.models.scholarshipTest.survey.SurveyAnswersItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ScholarshipSurveyRepo(private val resources: Resources) : BaseRepository() {

    private val selectService: TBSelectService = getRetrofit().create(TBSelectService::class.java)

    // get Questions
    suspend fun getScholarshipSurvey() = withContext(ioDispatcher) {
        // The request runs in a child coroutine that is awaited at once, so any exception it
        // throws surfaces at await and propagates to the caller.
        val scholarshipSurveyResponse = async { selectService.createScholarShipSurveyAsync() }
        scholarshipSurveyResponse.await().let {
            buildSurveyItems(it)
        }
    }

    // post answers
    suspend fun postScholarshipSurveyResponse(answers: ArrayList<SurveyAnswersItem>?, scholarshipId: String?) {
        withContext(ioDispatcher) {
            // A null answers list throws NullPointerException here, before any request is sent.
            selectService.postScholarshipSurveyAnswers(scholarshipId, answers!!)
        }
    }

    private fun buildSurveyItems(responseData: ScholarshipSurvey): List<Any> {
        val list = mutableListOf<Any>()
        list.add(ScholarshipSurveySubtitleItem(R.string.scholarship_survey_subtitle))

        // If data or forms is null, the result holds only the subtitle item.
        responseData.data?.forms?.forEach {
            list.add(Question(it.id, it.title, it.options, it.globalForType))
        }
        return list
    }
}
