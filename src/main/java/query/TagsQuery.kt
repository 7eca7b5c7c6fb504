/*
 * Returns a constant JSON string marking only _id and title under tags, without the type that
 * TagTypeQuery adds.
 */
package query

class TagsQuery {
    companion object {
        fun query(): String {
            return "{\"tags\":{\"_id\":1,\"title\":1}}"
        }
    }
}
