/*
 * Declares start and end callbacks, each given the animation, an emitter and an index.
 */
package app.animation

import com.fentavio.peltedor.util.animation.b_2
import particles.ConfettiEmitter

internal interface AnimationListener {
    fun onAnimationStart(animation: b_2, emitter: ConfettiEmitter, index: Int)
    fun onAnimationEnd(animation: b_2, emitter: ConfettiEmitter, index: Int)
}
