package syrilin

/**
 * Marks a view model that listens to the goal (super) landing's sections. Nothing in the app calls
 * through this type; its implementers take the section callbacks through their other listeners.
 */
interface SyriLinListener
