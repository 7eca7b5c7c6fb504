/*
 * Returns a constant JSON string marking _id, type and title under tags.
 */
package query

class TagTypeQuery {
    companion object {
        fun query(): String {
            return "{\"tags\":{\"_id\":1,\"type\":1,\"title\":1}}"
        }
    }
}
