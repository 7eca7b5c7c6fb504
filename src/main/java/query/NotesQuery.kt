/*
 * Returns a constant JSON string for notes, nesting added.on, note.caValue and note.title beside
 * flat fields.
 */
package query

class NotesQuery {
    companion object {
        fun query(): String {
            return "{\"notes\":{\"_id\":1,\"backLink\":1,\"added\":{\"on\":1},\"note\":{\"caValue\":1,\"title\":1},\"image\":1,\"servesOn\":1,\"studentTags\":1,\"video\":1,\"languages\":1,\"read\":1,\"isBookmarked\":1}}"
        }
    }
}
