/*
 * Bottom-sheet parameters; id is read-only, while from, referrer and uiType stay mutable.
 */
package com.dornerio.tbapp.models.bundles

data class TalneVikBottomSheetBundle(
    val id: String = "",
    var from: String = "",
    var referrer: String = "",
    var uiType: String = "pass_pro_ui_pro_only"
)
