package tracking

/**
 * Tracks views of and clicks on the goal suggestions of the goal-selection landing, with the
 * screen, the text clicked and the entity as the screen reports them.
 */
interface PreSuperLandingTracker {
    fun zalmeRenClicked(attributes: EventAttributes)

    fun zalmeRenViewed(attributes: EventAttributes)
}
