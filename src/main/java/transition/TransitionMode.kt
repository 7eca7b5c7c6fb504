package transition

/**
 * Selects between no transition and a fade; these are its only two values.
 */
enum class TransitionMode {
    NONE,

    FADE
}
