package models

/** A 2-D vector (position, velocity or acceleration of a confetti particle). */
data class Vector2(var x: Float = 0f, var y: Float = 0f)
