/*
 * Holds one confetti piece's position, motion, lifetime, look and wobble state; the constructor
 * fixes size, color and wobble amplitude, while the var fields stay open for later updates.
 */
package particles

import android.content.res.Resources
import android.graphics.Paint
import kotlin.random.Random
import models.ConfettiShape
import models.ConfettiSize
import models.Vector2

internal class Particle(
    var location: Vector2,
    color: Int,
    size: ConfettiSize,
    val shape: ConfettiShape,
    var lifetime: Long,
    val fadeOut: Boolean,
    var acceleration: Vector2,
    var velocity: Vector2,
    isWobble: Boolean,
    val isTilt: Boolean,
    val drag: Float
) {

    val width: Float
    var height: Float
    val paint: Paint
    var wobbleAmplitude: Float = 0f
    var rotation: Float = 0f
    var baseHeight: Float = 0f
    var maxSpeed = 60.0F
    var alpha = 255

    init {
        // Scales with the system display density; at density 2 the unit is 0.58, so a wobbling
        // particle gets an amplitude from 0.58 up to just under 2.32.
        val unit = Resources.getSystem().displayMetrics.density * 0.29f
        val tripleUnit = 3 * unit
        width = size.width

        height = size.height

        if (isWobble) {
            // Random amplitude between one and four units.
            wobbleAmplitude = tripleUnit * Random.nextFloat() + unit
        }

        paint = Paint()
        paint.color = color
        // Keeps the starting height, so the original value stays available after the var height is
        // changed.
        baseHeight = height
    }

}
