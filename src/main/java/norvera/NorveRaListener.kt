package norvera

/**
 * Asked by the dashboard whether its live coaching map card is shown.
 */
interface NorveRaListener {
    fun isNorveRaEnabled(): Boolean
}
