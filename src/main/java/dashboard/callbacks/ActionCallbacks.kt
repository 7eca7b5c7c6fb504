/*
 * Declares two no-argument callbacks, a primary and a secondary action.
 */
package dashboard.callbacks

public interface ActionCallbacks {
    public fun onPrimaryAction(): Unit
    public fun onSecondaryAction(): Unit
}
