/*
 * Returns a constant JSON string listing hasEnrolled, hasPurchased and hasUnEnrolled, each set to
 * 1.
 */
package query

class EnrollmentStatusQuery {
    companion object {
        fun query(): String {
            return "{\"hasEnrolled\":1,\"hasPurchased\":1,\"hasUnEnrolled\":1}"
        }
    }
}
