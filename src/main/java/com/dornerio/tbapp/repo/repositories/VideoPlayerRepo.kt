/*
 * Turns a VideoPlayerBundle into VideoPlayerData along one of two paths: streams get a token-built
 * URL from IxbeVexModulesRepository with type 1, others keep their url and ytid with type 2.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.videoPlayer.VideoPlayerBundle
import com.dornerio.tbapp.models.videoPlayer.VideoPlayerData
import com.dornerio.tbapp.network.BaseRepository

class VideoPlayerRepo:BaseRepository(){

    private val modulesRepo: IxbeVexModulesRepository = IxbeVexModulesRepository()

    private suspend fun getExoplayerVideoData(data: VideoPlayerBundle): VideoPlayerData {

        val token = modulesRepo.getLiveStreamToken()
        // The URL is built from the bundle's m3u8 field, not its url.
        val requiredUrl = modulesRepo.buildLiveStreamUrl(data.m3u8, token.data)
        return VideoPlayerData(requiredUrl, 1)
    }

    private fun buildDirectVideoData(data: VideoPlayerBundle): VideoPlayerData {
        val requiredUrl = data.url
        val videoData = VideoPlayerData(requiredUrl, 2)
        videoData.youtudeId = data.ytid
        return videoData
    }

    suspend fun getVideoPlayerData(data: VideoPlayerBundle): VideoPlayerData {

        // Either test picks the stream path, so a url containing "m3u8" anywhere, or hostingMedium
        // exactly "Livestream", is enough.
        return if (data.url.contains(
                "m3u8"
            ) || data.hostingMedium.equals("Livestream")
        ) {
            getExoplayerVideoData(data)
        }

        else{
            buildDirectVideoData(data)
        }

    }
}
