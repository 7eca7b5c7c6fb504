/*
 * Holds the settings and state for one confetti burst drawn on a b_2 view: colors, sizes, shapes,
 * an emitter config, two generators and the ConfettiSystem that runs the burst. isFinished reads
 * that system's emitter, active flag and particle list.
 */
package particles

import android.graphics.Color
import com.fentavio.peltedor.util.animation.b_2
import confetti.ConfettiSystem
import app.random.geometry.FloatPair
import app.random.geometry.RandomSample
import java.util.Random
import models.ConfettiConfig
import models.ConfettiShape
import models.ConfettiSize

internal class ConfettiEmitter(konfettiView: b_2) {

    val view: b_2 = konfettiView
    var sizeGenerator: FloatPair
    var speedGenerator: RandomSample

    /**
     * Both generators are built on the same Random instance, so their draws come from one shared
     * sequence.
     */
    init {
        val random = Random()
        sizeGenerator = FloatPair(random)
        speedGenerator = RandomSample(random)
    }

    var colors: IntArray = intArrayOf(Color.RED)
    var sizes: Array<ConfettiSize> = arrayOf(ConfettiSize(16))
    var shapes: Array<ConfettiShape> = arrayOf(ConfettiShape.Default)
    /**
     * Must be assigned before isFinished is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var renderSystem: ConfettiSystem
    var emitterConfig = ConfettiConfig()

    /**
     * True only once no particles remain and either the emitter has finished or the system is no
     * longer active; while particles are still present it stays false in both cases.
     */
    fun isFinished(): Boolean {
        val system = renderSystem
        return (system.emitter.isFinished() && system.particles.size == 0) || (!system.active && system.particles.size == 0)
    }

}
