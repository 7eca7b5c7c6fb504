/*
 * Builds the practice analysis screen data. The summary is fetched from the network while the
 * stored user name is read in parallel, both on the IO dispatcher. The summary then fills the
 * caller's CytaNoResponses in place. A header row is made only when a name exists. An ordered list
 * of analysis items is attached alongside the summary data.
 */
package app.dashboard

import android.content.res.Resources

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoAnalysis
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.cytaNoSummary.CytaNoSummaryResponse
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisHeaderViewType
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisStatsViewType
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisYourAnswersViewType
import com.dornerio.tbapp.network.BaseRepository

import app.api.CytaNoApi
import app.prefs.AppPrefs

import app.cytano.analysis.PlaceholderViewType
import app.cytano.analysis.PlaceholderType

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CytaNoAnalysisRepo(
    private val resources: Resources
): BaseRepository() {

    private val service = retrofit.create(CytaNoApi::class.java)

    /**
     * Returns the same CytaNoResponses object that was passed in, after mutating it; an exception
     * from the summary call propagates out of await.
     */
    suspend fun getAnalysis(
        practiceAnalysisDataId: String,
        quizId: String,
        cytaNoResponses: CytaNoResponses, showRating: Boolean
    ) = withContext(ioDispatcher) {
        val summaryResponseDeferred = async {
            service.getPracticeSummary(practiceAnalysisDataId, quizId)
        }

        // Both tasks are started before either result is awaited, so the name lookup overlaps the
        // network request.
        val userNameDeferred = async {
            AppPrefs.getName()
        }

        summaryResponseDeferred.await().populateResponse(userNameDeferred.await(), cytaNoResponses, showRating)
    }

    private fun CytaNoSummaryResponse.populateResponse(
        username: String?,
        cytaNoResponses: CytaNoResponses, showRating: Boolean
    ) = cytaNoResponses.apply {
        // A null name yields no header, so both the summary data and the item list go without one.
        val analysisHeaderViewType = username?.let { CytaNoAnalysisHeaderViewType(
            username,
            this@populateResponse.data.marks
        )}

        this@populateResponse.data.headerViewType = analysisHeaderViewType

        this.cytaNoAnalysis = CytaNoAnalysis().apply {
            itemsList = buildAnalysisItems(analysisHeaderViewType, showRating)
        }
        this.cytaNoSummaryData = this@populateResponse.data
    }

    private fun CytaNoResponses.buildAnalysisItems(
        analysisHeaderViewType: CytaNoAnalysisHeaderViewType?,
        showRating: Boolean
    ) =
        arrayListOf<Any>().apply {
            analysisHeaderViewType?.let {
                add(it)
            }
            // Items are ordered as the header when present, then your answers, then stats, then
            // the rating placeholder only when showRating is true.
            add(CytaNoAnalysisYourAnswersViewType(this@buildAnalysisItems))
            add(CytaNoAnalysisStatsViewType(this@buildAnalysisItems))
            addRatingItem(showRating)
        }

    private fun ArrayList<Any>.addRatingItem(showRating: Boolean) {
        if (showRating)
            add(
                PlaceholderViewType(
                    PlaceholderType.RATING,
                    14,
                    2
                )
            )
    }
}
