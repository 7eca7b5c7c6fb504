/*
 * Holds a parent slug and an optional child value that is null when omitted.
 */
package exam

data class ExamInfoBundle(val parentSlug: String, val child: String? = null)
