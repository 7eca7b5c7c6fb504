/*
 * Returns a constant JSON string marking the four fields of each suggestions entry.
 */
package query

class SuggestionsQuery {
    companion object {
        fun query(): String {
            return "{\"suggestions\":{\"id\":1,\"query\":1,\"searchedText\":1,\"suggestionClickedPosition\":1}}"
        }
    }
}
