/*
 * Adds one confetti Particle each time the emitter invokes the callback set in init. Size, shape
 * and colour are picked at random. Lifetime, fade-out, tilt and drag come from config, and speed,
 * angle and a size value come from velocity. The emitter decides when and how often particles are
 * added.
 */
package confetti

import app.random.geometry.FloatPair
import app.random.geometry.RandomSample
import models.ConfettiConfig
import models.ConfettiShape
import models.ConfettiSize
import models.Vector2
import particles.Particle
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

/**
 * Confetti system.
 */
internal class ConfettiSystem(
    private val location: FloatPair,
    private val velocity: RandomSample,
    private val sizes: Array<ConfettiSize>,
    private val shapes: Array<ConfettiShape>,
    private val colors: IntArray,
    private val config: ConfettiConfig,
    val emitter: Emitter
) {

    init {
        // The speed is split into x and y with cos and sin in radians. For example, speed 2 at
        // angle π/2 gives about (0, 2). The lambda uses random and particles, which are declared
        // later, so it must only run after construction finishes.
        emitter.callback = {
            val origin = Vector2(x = location.lowerBound, y = location.upperBound)
            val size = sizes[random.nextInt(sizes.size)]
            val shape = shapes[random.nextInt(shapes.size)]
            val color = colors[random.nextInt(colors.size)]
            val lifetime = config.getLifetime()
            val fadeOut = config.getFadeOut()
            val velocityMagnitude = velocity.getFloat().toFloat()
            val velocityAngle = velocity.getDouble()
            val velocityX = velocityMagnitude * cos(velocityAngle).toFloat()
            val velocityY = velocityMagnitude * sin(velocityAngle).toFloat()
            val velocityVector = Vector2(x = velocityX, y = velocityY)
            val tiltAngleBoost = config.getTilt()
            val dragBoost = config.getDrag()
            val size1 = velocity.getSize()

            particles.add(
                Particle(
                    origin,
                    color,
                    size,
                    shape,
                    lifetime,
                    fadeOut,
                    Vector2(),
                    velocityVector,
                    tiltAngleBoost,
                    dragBoost,
                    size1
                )
            )
        }
    }

    var active = true

    /**
     * nextInt(n) needs n > 0, so sizes, shapes and colors must each be non-empty.
     */
    private val random = Random()
    private var gravity = Vector2(y = 0.01f)
    /**
     * Gets one Particle per callback call.
     */
    val particles = mutableListOf<Particle>()
}
