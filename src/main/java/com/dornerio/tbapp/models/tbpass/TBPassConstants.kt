/*
 * Holds two pass-type string constants, reachable without creating an instance.
 */
package com.dornerio.tbapp.models.tbpass

class TBPassConstants {
    companion object {
        const val PASS_PRO_TYPE = "talneVik"
        const val GLOBAL_PASS_TYPE = "globalPass"
    }
}
