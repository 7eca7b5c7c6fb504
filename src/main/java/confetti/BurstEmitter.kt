/*
 * Fires the callback count times on the first update only, then reports itself finished.
 */
package confetti

/**
 * Emitter for burst.
 */
class BurstEmitter : Emitter() {
    var count = 0
    var started = false

    override fun update(deltaTime: Float) {
        if (!started) {
            started = true
            for (i in 1..count) {
                callback?.invoke()
            }
        }
    }

    override fun isFinished(): Boolean = started
}
