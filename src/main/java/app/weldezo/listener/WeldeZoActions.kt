package app.weldezo.listener

/** What the WhatsApp opt-in dialog asks of its screen. */
interface WeldeZoActions {
    /** Turns the global WhatsApp opt-in on or off. */
    fun updateGlobalWeldeZo(result: Boolean)

    /** Records the screen whose dialog was dismissed. */
    fun setScreenType(screenType: String)

    /** The user's name for the greeting; null when unknown. */
    suspend fun performAction(): String?
}
