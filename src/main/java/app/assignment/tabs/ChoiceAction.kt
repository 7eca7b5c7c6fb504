/*
 * On every call, runs onSelected when the constructor's selected flag is true, otherwise
 * onUnselected.
 */
package app.assignment.tabs

internal class ChoiceAction(
    private val selected: Boolean,
    private val onSelected: () -> Unit,
    private val onUnselected: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (selected) onSelected() else onUnselected()
    }
}
