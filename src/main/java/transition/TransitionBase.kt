package transition

/**
 * Sealed root type shared by the transition holders such as RangeHolder.
 */
sealed class TransitionBase
