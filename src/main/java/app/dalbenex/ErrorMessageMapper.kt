package app.dalbenex

/**
 * Empty-state row of a live-panel list: type names the list that came back empty
 * ("recommended" gets an "add more exams" link).
 */
data class ErrorMessageMapper(val type: String)
