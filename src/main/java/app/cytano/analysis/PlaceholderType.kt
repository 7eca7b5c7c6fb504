package app.cytano.analysis

/** Kinds of placeholder rows an analysis list can hold besides its data rows. */
enum class PlaceholderType {
    /** The "rate this practice" row. */
    RATING
}
