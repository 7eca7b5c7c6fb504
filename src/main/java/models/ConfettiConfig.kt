package models

/**
 * How emitted confetti behaves: how long a piece lives (ms), whether it fades out at the end,
 * whether it wobbles (tilt) and whether it tilts while falling (drag), as ConfettiSystem hands
 * them to each Particle.
 */
class ConfettiConfig(
    private val lifetime: Long = 2000L,
    private val fadeOut: Boolean = true,
    private val tilt: Boolean = true,
    private val drag: Boolean = true
) {
    fun getLifetime(): Long = lifetime

    fun getFadeOut(): Boolean = fadeOut

    fun getTilt(): Boolean = tilt

    fun getDrag(): Boolean = drag
}
