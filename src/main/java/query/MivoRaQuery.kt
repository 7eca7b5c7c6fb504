/*
 * Returns a constant JSON string that asks only for careerProgramEnrolled.
 */
package query

class MivoRaQuery {
    companion object {
        fun query(): String {
            return "{\"careerProgramEnrolled\":1}"
        }
    }
}
