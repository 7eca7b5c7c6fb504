package confetti

/**
 * Base class for confetti Emitter.
 */
abstract class Emitter {
    /**
     * Invoked once per particle to spawn; emitters call it without a null check failing, via safe
     * call.
     */
    var callback: (() -> Unit)? = null

    /**
     * Update.
     */
    abstract fun update(deltaTime: Float)

    /**
     * Is finished.
     */
    abstract fun isFinished(): Boolean
}
