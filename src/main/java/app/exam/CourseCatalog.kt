package app.exam

/** The exam-name lookup of [ExamConfig.CourseCatalog], under the names some callers use. */
object CourseCatalog {
    object Exams {
        @JvmField
        val examNames: MutableMap<String?, String> = ExamConfig.CourseCatalog.examNames
    }

    object ExamLookup {
        @JvmField
        val examNames: MutableMap<String?, String> = ExamConfig.CourseCatalog.examNames
    }
}
