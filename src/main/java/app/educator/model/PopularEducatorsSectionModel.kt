/*
 * Wraps a nullable list of untyped items for the popular educators section.
 */
package app.educator.model

data class PopularEducatorsSectionModel(
    val items: List<Any>?
)
