package dy

/**
 * Marks a screen whose list is refreshed from outside (the post-purchase dashboard): it declares
 * no members of its own; the screen reacts through its view models and event-bus handlers.
 */
interface OnDataChanged
