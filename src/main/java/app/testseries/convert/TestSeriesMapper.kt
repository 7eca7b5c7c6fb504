/*
 * Builds a PopularTestSeries from a TestSeries by copying fields out of its details. The object's
 * method only delegates to the extension function.
 */
package app.testseries.convert

import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries

/**
 * Arguments are positional, so their order must match PopularTestSeries's constructor; slots with
 * no source in details get null, false or 0.
 */
fun TestSeries.toPopularTestSeries(): PopularTestSeries = PopularTestSeries(
    null, details.colourHex, null, details.description, null, null, null,
    details.freeTestCount, details.icon, details.id, null, details.name,
    details.paidTestCount, null, null, details.showSyllabus, null, details.languages, false,
    false, null, 0,
)

/** [toPopularTestSeries] for the callers that reach it through the object. */
object TestSeriesMapper {
    fun toPopularTestSeries(testSeries: TestSeries): PopularTestSeries = testSeries.toPopularTestSeries()
}
