package app.metadata

/**
 * Represents the visibility of a declaration.
 */
enum class Visibility {
    /**
     * Kotlin visibility levels, ordered from widest to narrowest access.
     */
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
