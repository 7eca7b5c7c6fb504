package app.livecoaching

/**
 * Marks a listener for the live coaching cards of the dashboard.
 */
interface LiveCoachingActionListener
