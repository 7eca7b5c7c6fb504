/*
 * Returns a constant JSON string that asks only for the _id inside goal.
 */
package query

class GoalQuery {
    companion object {
        fun query(): String {
            return "{\"goal\":{\"_id\":1}}"
        }
    }
}
