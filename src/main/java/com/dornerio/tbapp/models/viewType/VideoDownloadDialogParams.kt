/*
 * Bundles a module's id, duration, manifest URL, view type and a nullable list of download sizes
 * into one immutable value.
 */
package com.dornerio.tbapp.models.viewType

import com.dornerio.tbapp.models.selvoLia.download.DownloadSize

class VideoDownloadDialogParams(
        val moduleId: String,
        val duration: Double,
        val manifestUrl: String,
        val moduleItemViewType: ModuleItemViewType,
        val downloadList: ArrayList<DownloadSize>?
)
