/*
 * Carries an icon, a label and a fixed state code for one module download, with the action codes
 * in the companion.
 */
package com.dornerio.tbapp.models.selvoLia.download

class DownloadStateActions(var actionIcon: Int = 0,
                           var actionName: String = "",
                           val state: Int,
                           val moduleId: String? = "",) {
    companion object {
        const val PAUSE  = 0
        const val CANCEL = 1
        /**
         * The codes skip 3, so RETRY is 4 rather than following RESUME at 2.
         */
        const val RESUME = 2
        const val RETRY = 4
    }
}
