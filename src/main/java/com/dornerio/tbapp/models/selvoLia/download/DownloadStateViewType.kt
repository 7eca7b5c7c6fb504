/*
 * Wraps a mutable download state code, and the companion constants give its possible values.
 */
package com.dornerio.tbapp.models.selvoLia.download

class DownloadStateViewType(var state: Int) {
    companion object {
        /**
         * Only the no-download state is negative; the other states run from 0 to 7, one code each.
         */
        const val DOWNLOAD_STATE_NONE = -1
        const val DOWNLOAD_STATE_QUEUED = 0
        const val DOWNLOAD_STATE_PAUSED = 1
        const val DOWNLOAD_STATE_DOWNLOADING = 2
        const val DOWNLOAD_STATE_COMPLETED = 3
        const val DOWNLOAD_STATE_FAILED = 4
        const val DOWNLOAD_STATE_LICENSE_EXPIRED = 5
        const val DOWNLOAD_STATE_INITIALISING = 6
        const val DOWNLOAD_STATE_INITIALISED = 7
    }
}
