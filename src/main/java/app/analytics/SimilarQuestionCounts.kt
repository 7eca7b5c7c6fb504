/*
 * Counts held as strings: totalSimilarCounts defaults to "0", while type and the other counts
 * default to empty.
 */
package app.analytics

class SimilarQuestionCounts(
    var type: String = "",
    var totalSimilarCounts: String = "0",
    var similarQuestionCount: String = "",
    var solvedDoubtCounts: String = ""
)
