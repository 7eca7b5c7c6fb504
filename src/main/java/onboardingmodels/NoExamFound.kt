package onboardingmodels

/** Row shown in place of exam search results when nothing matched. */
data class NoExamFound(val text: String)
