package masterclassevents

/**
 * What the "masterclass_landing" event reports: the screen and the group tag (id and name) the
 * masterclass landing page shows.
 */
data class MasterclassLandingEventAttributes(
    val screen: String = "",
    val groupTagID: String = "",
    val groupTagName: String = ""
)
