package transition

/**
 * Stateless singleton subtype of TransitionBase with no fields of its own.
 */
object DefaultTransition : TransitionBase()
