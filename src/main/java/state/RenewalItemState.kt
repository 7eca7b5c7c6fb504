package state

/** The selection state of a renewal plan item; its border surface colour follows it (app.renewal.ui.borderSurface). */
data class RenewalItemState(val isSelected: Boolean)
