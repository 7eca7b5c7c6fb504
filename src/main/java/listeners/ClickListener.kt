package listeners

/**
 * Marks a listener for the dashboard's clicks.
 */
interface ClickListener
