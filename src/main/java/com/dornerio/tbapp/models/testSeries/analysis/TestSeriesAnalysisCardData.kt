/*
 * Display values for one analysis card, with numbers kept as ready-made strings.
 */
package com.dornerio.tbapp.models.testSeries.analysis

data class TestSeriesAnalysisCardData(
    val name: String ="",
    val scored: String ="",
    val total: String ="",
    val percentChange: String = "",
    val isImprovement: Boolean = false,
    val showImprovementCard: Boolean = false,
    val type: Int = -1,
    val infoTooltip: String = "",
) {
    /**
     * Codes for type; its default of -1 matches none of these.
     */
    companion object{
        const val AIR = 0
        const val ACCURACY = 1
        const val ATTEMPT = 2
        const val AVG_SCORE = 3
    }

}
