package contextbinding

/** Listener for the stage widgets of a test series (handed to the adapters' stage cards). */
interface StageEventListener
