/*
 * Holds one video's download record (manifest and license URLs, asset key, progress, course
 * placement, license response) with a no-argument constructor and a field copy.
 */
package com.dornerio.tbapp.database.configs

import androidx.annotation.Keep
import com.dornerio.tbapp.models.selvoLia.download.VideoLicenseResponse

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class VideoDownloadConfig(var videoId:String,
                          var manifestUrl: String,
                          var licenseUrl: String,
                          var assetKeyId: String,
                          var isDownloaded: Int,
                          var moduleItemViewType: Any?,
                          var downloadProgress: Int,
                          var courseId: String,
                          var sectionId: String,
                          var courseName: String,
                          var updatedTs:Long,
                          var videoLicenseResponse: VideoLicenseResponse?,
                          var watchProgress: Long): Cloneable {
    /**
     * Defaults are empty strings, isDownloaded -1, zero progress, null view type and license, and
     * updatedTs set to construction time.
     */
    constructor(): this("","","","",-1,null,0,"","","",System.currentTimeMillis(),null,0)

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): VideoDownloadConfig {
        // Object.clone copies fields shallowly, so the clone shares the original's
        // videoLicenseResponse and moduleItemViewType objects.
        return super.clone() as VideoDownloadConfig
    }
}
