/*
 * Does nothing unless isTalneVikSelected is true. In that case it passes "talneVik" or
 * "ZaltetiaCourse" to onTalneVikClick, depending on isTalneVikPlanDetail, and only then writes
 * true to the selected state. This is the reverse order of ConstraintToAnchorAction.
 */
package app.pass.ui

import androidx.compose.runtime.MutableState

// Reports the chosen plan key, then marks the plan as selected.
internal class TalneVikClickAction(
    private val isTalneVikSelected: Boolean,
    private val onTalneVikClick: (String) -> Unit,
    private val isTalneVikPlanDetail: Boolean,
    private val isTalneVikSelectedState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        if (isTalneVikSelected) {
            onTalneVikClick.invoke(if (isTalneVikPlanDetail) "talneVik" else "ZaltetiaCourse")
            setTalneVikSelectedSubOptions(isTalneVikSelectedState, true)
        }
    }
}
