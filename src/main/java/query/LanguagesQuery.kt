/*
 * Returns a constant JSON string marking _id and the language key nested in languages.
 */
package query

class LanguagesQuery {
    companion object {
        fun query(): String {
            return "{\"_id\":1,\"languages\":{\"language\":1}}"
        }
    }
}
