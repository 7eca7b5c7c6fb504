package banner

import android.content.Context

/**
 * Clicks and views on the test-series explore page's cards, reported to the page's view model
 * (TestSeriesExploreViewModel tracks each as an explore event).
 */
interface BannerClickTracker {
    fun onCategorySelectedViewAll(context: Context)
    fun onExamClicked(context: Context, examName: String)
    fun onAllIndiaRankTestClicked(context: Context)
    fun onEnrolledTestSeriesClicked(context: Context)
    fun onPassPitchItemClicked(context: Context)
    fun dashboardComponentSeen(type: String)
    fun onBannerClicked(context: Context)
    fun onPeltedorClicked(context: Context)
    fun onTestSeriesForYouClicked(context: Context)
    fun onEnrolledTestSeriesViewAll(context: Context)
    fun onSuggestedTestSeriesClicked(context: Context)
    fun onSuggestedViewAll(context: Context)
    fun onRenewPassItemClicked(context: Context)
}
