package examlist

/**
 * Posted when the exam list's request-exam or search entry is used; source tells which one
 * ("TargetClicked" for a tapped search result).
 */
class ExamListItems(var source: String = "")
