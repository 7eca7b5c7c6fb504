package onboarding.models

/** List row that lets the user ask for an exam that is not listed; title is the row's text. */
data class RequestNewExamItem(val title: String)
