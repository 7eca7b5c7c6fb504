/*
 * Turns a Boolean callback into a no-argument callback that passes the model's reminderFlag.
 */
package app.masterclass.ui2

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel

internal class ReminderFlagInvoker(
    private val onChanged: (Boolean) -> Unit,
    private val model: MasterclassUISeriesDetailsModel
) : Function0<Unit> {
    /**
     * reminderFlag is read on each call, not captured when the invoker is built.
     */
    override fun invoke(): Unit {
        onChanged(model.reminderFlag)
    }
}
