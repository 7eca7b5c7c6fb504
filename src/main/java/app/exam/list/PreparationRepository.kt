/*
 * Fetches preparation videos and articles for a test state in parallel and flattens them into one
 * list of section titles, items and optional view all rows, with videos first. The full list of
 * each section is kept in the videos and articles properties, which the two getters hand out. A
 * stored list is replaced only when its response holds items.
 */
package app.exam.list

import app.api.ExamService
import app.helper.BatchPager
import com.dornerio.tbapp.models.exam.examScreen.PrepArticles
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.exam.popularVideosReponse.PopularVideosResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PreparationRepository : BaseRepository() {

    val examService: ExamService = retrofit.create(ExamService::class.java)

    var videos: MutableList<Any>? = null
        private set

    /**
     * Its Kotlin getter already has the JVM name getArticles, which is why the function below
     * needs a JvmName to avoid a signature clash.
     */
    var articles: MutableList<Any>? = null
        private set

    /** The videos the first page left out, for the videos' "view all" row. */
    fun getMySectionItems(): List<Any>? = videos

    /** The articles the first page left out, for the articles' "view all" row. */
    @JvmName("articlesLeftOut")
    fun getArticles(): List<Any>? = articles

    /**
     * A failed request becomes null instead of throwing, so one section still shows when the other
     * fails, and both failing yields an empty list.
     */
    suspend fun getPreparationList(testState: String): List<Any> =
        withContext(ioDispatcher) {

            val videosDef = async {
                try {
                    examService.getPrepStrategyVideos(testState)
                } catch (e: Exception) {
                    null
                }
            }

            val articlesDef = async {
                try {
                    examService.getPrepArticles(testState)
                } catch (e: Exception) {
                    null
                }
            }

            // Both results are needed before combining; the section order is set in
            // combineResponses, not by which request finishes first.
            val videosResponse = videosDef.await()
            val articlesResponse = articlesDef.await()

            combineResponses(videosResponse, articlesResponse)
        }

    private fun combineResponses(
        videosResponse: PopularVideosResponse?,
        articlesResponse: BaseResponse<PrepArticles>?
    ): List<Any> = ArrayList<Any>().apply {
        // A null or empty video list skips the whole section, title included, and leaves any
        // earlier stored videos in place.
        videosResponse?.data?.videos?.takeIf { it.isNotEmpty() }?.let { videos ->
            this@PreparationRepository.videos = videos.toMutableList<Any>()
            add(
                TestSeriesExploreSectionTitle(
                    R.string.prep_strategy_videos
                )
            )
            // a "view all" entry follows when the pager reports more items
            if (BatchPager.moveToPage(putIn = this, moveFrom = this@PreparationRepository.videos)) {
                // Type 0 marks the videos section's view all row; the articles section uses 1.
                add(
                    ViewAllModel(
                        type = 0
                    )
                )
            }
        }

        articlesResponse?.data?.articles?.takeIf { it.isNotEmpty() }?.let { articles ->
            this@PreparationRepository.articles = articles.toMutableList<Any>()
            add(
                TestSeriesExploreSectionTitle(
                    R.string.read_prep_strategy
                )
            )
            if (BatchPager.moveToPage(putIn = this, moveFrom = this@PreparationRepository.articles)) {
                add(
                    ViewAllModel(
                        type = 1
                    )
                )
            }
        }
    }
}
