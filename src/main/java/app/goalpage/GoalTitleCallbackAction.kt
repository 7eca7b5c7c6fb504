/*
 * Zero-argument action that hands the captured title to the callback when invoked.
 */
package app.goalpage

internal class GoalTitleCallbackAction(private val callback: (String) -> kotlin.Unit, private val title: String) :
    () -> kotlin.Unit {
    override fun invoke() {
        callback.invoke(title)
    }
}
