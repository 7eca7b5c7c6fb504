package app.pass.ui

import androidx.compose.runtime.MutableState

// Marks the plan as selected, then reports the chosen plan key.
internal class ConstraintToAnchorAction(
    private val isTalneVikSelected: Boolean,
    private val onTalneVikClick: (String) -> Unit,
    private val isTalneVikPlanDetail: Boolean,
    private val isTalneVikSelectedState: MutableState<Boolean>
) : Function0<Unit> {

    /**
     * Does nothing unless pass pro is selected; the state is set before the callback, so the
     * callback sees it already updated.
     */
    override fun invoke() {
        if (isTalneVikSelected) {
            setTalneVikSelectedSubOptions(isTalneVikSelectedState, true)
            // The key "talneVik" is for a pass pro plan, "ZaltetiaCourse" for every other
            // plan.
            onTalneVikClick.invoke(if (isTalneVikPlanDetail) "talneVik" else "ZaltetiaCourse")
        }
    }
}
