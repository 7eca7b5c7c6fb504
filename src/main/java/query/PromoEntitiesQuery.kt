/*
 * Joins string pieces into a constant JSON string for promoEntities, giving module with its
 * instructors sub-keys and class with only _id.
 */
package query

class PromoEntitiesQuery {
    companion object {
        fun query(): String {
            // Braces span pieces: "}}," closes instructors and module, and the final "}}" closes
            // promoEntities and the outer object.
            return "{\"promoEntities\":{" +
                "\"module\":{" +
                    "\"_id\":1," +
                    "\"entityName\":1," +
                    "\"type\":1," +
                    "\"instructors\":{" +
                        "\"_id\":1,\"name\":1,\"image\":1" +
                    "}}," +
                "\"class\":{" +
                    "\"_id\":1" +
                "}" +
            "}}"
        }
    }
}
