/*
 * Fetches a live video's current time on the IO dispatcher and returns it as an elapsed-time
 * string only when the response's success is true, otherwise null.
 */
package com.dornerio.tbapp.repo.repositories

import android.text.format.DateUtils
import app.api.LiveVideoTimeApi
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class LiveVideoRepo : BaseRepository() {

    private val liveVideoApi = retrofit.create(LiveVideoTimeApi::class.java)
    suspend fun getLiveVideoCurrentTime(videoId: String): String? {
        val response = withContext(ioDispatcher) {
            liveVideoApi.getCurrentTime(videoId)
        }
        if(response.success == true){
            // currentTime is read as seconds, so 3725 becomes "1:02:05"; a missing data or
            // currentTime also gives null.
            return response.data?.currentTime?.let { DateUtils.formatElapsedTime(it.toLong()).toString() }
        }
        return null
    }
}
