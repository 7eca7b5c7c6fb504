package app.pass.ui

import androidx.compose.runtime.MutableState

/**
 * The plan-upgrade panel's "pass pro sub options shown" flag, held in the state the plan card
 * remembers: read by PlanUpgradeContent's visibility switches, set by its click actions.
 */
internal fun isTalneVikSelectedSubOptions(state: MutableState<Boolean>): Boolean = state.value

internal fun setTalneVikSelectedSubOptions(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
