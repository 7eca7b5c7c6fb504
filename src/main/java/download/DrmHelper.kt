package download

import android.net.Uri
import android.util.Base64
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Widevine sessions for downloaded videos: licenses come from the video's license URL, and a
 * stored offline key set id makes the session play from the downloaded license.
 */
object DrmHelper {

    fun buildDrmSessionManager(manifestUrl: String?, licenseUrl: String?, assetKeyId: String?): DrmSessionManager {
        val callback = HttpMediaDrmCallback(licenseUrl, DefaultHttpDataSource.Factory())
        val manager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(callback)
        if (!assetKeyId.isNullOrEmpty()) {
            manager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, Base64.decode(assetKeyId, Base64.DEFAULT))
        }
        return manager
    }

    /** The video's length in seconds from its DASH manifest; null when the manifest gives none. */
    fun getVideoDuration(manifestUrl: String?): Float? {
        val dataSource = DefaultHttpDataSource.Factory().createDataSource()
        val manifest = DashUtil.loadManifest(dataSource, Uri.parse(manifestUrl ?: ""))
        return if (manifest.durationMs == C.TIME_UNSET) null else manifest.durationMs / 1000f
    }
}
