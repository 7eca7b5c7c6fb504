/*
 * Immutable test-analysis click attributes; screen defaults to TestAnalysisPage and every other
 * field to empty.
 */
package app.analytics

data class TestAnalysisPageActivityEventAttributes(
    val clickTest: String = "",
    val category: String = "",
    val screen: String = "TestAnalysisPage",
    val productType: String = "",
    val userType: String = ""
) {
    companion object
}
