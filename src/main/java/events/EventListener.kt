package events

/**
 * Marks a listener for the dashboard's events.
 */
interface EventListener
