package callbacks

/** The video settings sheets' listener (open/close), as the player implements it. */
typealias VideoSettingsListener = ViewCallbacks
