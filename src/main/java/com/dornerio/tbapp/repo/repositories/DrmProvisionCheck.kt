/*
 * Runs one Widevine device provisioning pass as a suspend function of a coroutine scope and
 * returns whether it finished. When a remote-config flag allows it, the code opens a MediaDrm
 * session and gets a provisioning request. It sends that request through ExoPlayer's HTTP DRM
 * callback and hands the reply back to the platform DRM. Errors are recorded in Crashlytics and
 * give false.
 */
package com.dornerio.tbapp.repo.repositories

import android.media.MediaDrm
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.stateHandling.course.response.DrmVodObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DrmProvisionCheck (
    private val drmVodObject: DrmVodObject?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // When the flag is off, no DRM session is opened and the caller gets false at once.
        if(!AppRemoteConfig.getInstance().isEnableDrmReprovisioningOnDrmError) return false
        val licenseUrl = drmVodObject?.licenseUrl ?: ""
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaDrmCallback = HttpMediaDrmCallback(licenseUrl, httpDataSourceFactory)
        var mediaDrm: MediaDrm? = null
        return try {
            val uuid = C.WIDEVINE_UUID
            mediaDrm = MediaDrm(uuid)
            val provisionRequest = mediaDrm.provisionRequest
            mediaDrm.provideProvisionResponse(
                mediaDrmCallback.executeProvisionRequest(
                    uuid,
                    ExoMediaDrm.ProvisionRequest(provisionRequest.data, provisionRequest.defaultUrl)
                )
            )
            delay(3000)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        } finally {
            // Runs on every path, cancellation included, so the native session opened above is
            // always released. The variable is still null if the MediaDrm constructor threw.
            mediaDrm?.release()
        }
    }
}
