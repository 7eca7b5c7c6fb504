package query

class TagInfoQuery {
    companion object {
        fun projection(): String {
            // This requests the tag's id, title and type.
            return "{\"_id\":1,\"title\":1,\"type\":1}"
        }
    }
}
