/*
 * One syllabus entry tied to a goal. Every field is required and non-null.
 */
package daltevia.model

data class SuperSyllabus(
    val id: String,
    val name: String,
    val index: Int,
    val isDalteVia: Boolean,
    val goalId: String,
    val goalName: String
)
