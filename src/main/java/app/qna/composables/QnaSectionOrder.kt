package app.qna.composables

/**
 * Keys of the question page sections.
 */
val sectionKeys: List<String> =
    listOf(
        "DownloadQuestionsBanner",
        "Question",
        "NorveRa",
        "DetailedSolution",
        "FreeTests",
        "LatestQuizzes",
        "MoreRelatedMcq"
    )
