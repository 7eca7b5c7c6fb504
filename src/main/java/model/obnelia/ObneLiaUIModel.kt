/*
 * Holds one practice entry's id, heading and optional question count as text.
 */
package model.obnelia

data class ObneLiaUIModel(
    val practiceId: String,
    val practiceHeading: String,
    val questionCount: String?
)
