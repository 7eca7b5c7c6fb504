/*
 * Zero-argument action that passes the bound goal's goalId to the callback each time it is
 * invoked.
 */
package app.goalpage

import com.dornerio.tbapp.models.tb_super.goalpage.Goal

internal class GoalIdCallbackAction(private val callback: (String) -> kotlin.Unit, private val goal: Goal) :
    () -> kotlin.Unit {
    override fun invoke() {
        callback.invoke(goal.goalId)
    }
}
