package testseries

/**
 * One test series as a goal's test series list shows it: [testCount] is the total of its free
 * and paid tests, [subjects] the labels of its first sections.
 */
data class TestSeriesCard(
    val id: String,
    val title: String,
    val testCount: String,
    val subjects: List<String>?,
    val image: String?
)
