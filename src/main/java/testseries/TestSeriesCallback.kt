package testseries

import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries

/** Receives the click on a test series item (the item layouts bind it as seriesItem). */
interface TestSeriesCallback {
    fun onTestSeriesClick(test: TestSeries)
}
