/*
 * Pairs a goal id with a pitch type; the companion constants give two pitch type values.
 */
package com.dornerio.tbapp.models.tbpass

data class PassNorveRaHeading(
    val goalId: String,
    val passPitchType: String
) {
    companion object {
        const val SUPER_INCLUDE_PASS_TYPE = "super_include_pass"
        const val UPGRADE_TO_SUPER_TYPE = "upgrade_to_super"
    }
}
