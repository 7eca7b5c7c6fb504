package attributes

/** A section of the goal landing page scrolled into view: the goal and the section's position. */
data class LandingSectionEventAttributes(
    val goalId: String = "",
    val goalTitle: String = "",
    val position: Int = 0
)
