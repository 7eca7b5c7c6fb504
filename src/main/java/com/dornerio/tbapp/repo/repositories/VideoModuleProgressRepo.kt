package com.dornerio.tbapp.repo.repositories

import app.api.MasterclassLiveApi
import app.api.VideoProgressApi
import app.dao.VideoModuleDao
import app.prefs.AppPrefs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.misc.VideoModule
import com.dornerio.tbapp.models.misc.VideoModuleProgressResponse
import com.dornerio.tbapp.models.misc.VideoProgress
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class VideoModuleProgressRepo : BaseRepository() {
	private val api: MasterclassLiveApi = getRetrofit().create(MasterclassLiveApi::class.java)
	private val videoModuleProgressApi: VideoProgressApi = getRetrofit().create(VideoProgressApi::class.java)

	private val playStartTimeList = ArrayList<Long>()
	private val playStopTimeList = ArrayList<Long>()
	private val videoStartPositionList = ArrayList<Long>()
	private val videoStopPositionList = ArrayList<Long>()
	private val fetchRepo: ClassProgressRepo = ClassProgressRepo()

	private var videoModuleDao: VideoModuleDao = AppDatabase.getDatabase().getRoomInfoDao()

	/**
	 * builds the list of video watch time progress entries
	 * from the recorded timestamps and positions
	 */
	private fun buildVideoProgressList(
		classId: String,
		moduleId: String,
		lessonId: String,
		parentId: String,
		parentType: String
	): ArrayList<VideoProgress> {
		val videoProgressList = ArrayList<VideoProgress>()

		try {
			// every start without a matching stop is closed at the current time
			if (playStartTimeList.size > playStopTimeList.size) {
				// For example, 3 starts and 2 stops give one extra stop stamped now, so the open
				// session ends at build time.
				val derivedSkip = playStartTimeList.size - playStopTimeList.size

				for (i in 0 until derivedSkip) {
					playStopTimeList.add(System.currentTimeMillis())
				}
			}

			// a start position without a stop position is closed at its own start position
			while (videoStopPositionList.size < videoStartPositionList.size) {
				videoStopPositionList.add(videoStartPositionList[videoStopPositionList.size])
			}

			// Sessions are cut to the shorter of start times and start positions, since a null
			// position records a time but no position.
			var makeListSize = playStartTimeList.size
			if (playStartTimeList.size > videoStartPositionList.size) {
				makeListSize = videoStartPositionList.size
			}

			for (k in 0 until makeListSize) {
				val watchStartInSecs = playStartTimeList[k] / 1000L
				val watchStopInSecs = playStopTimeList[k] / 1000L

				// Times are truncated to whole seconds, so a play and stop within the same second
				// are dropped as empty sessions.
				if (watchStartInSecs != watchStopInSecs) {
					videoProgressList.add(
						VideoProgress(
							moduleId,
							classId,
							videoStartPositionList[k],
							videoStopPositionList[k],
							watchStartInSecs,
							watchStopInSecs,
							lessonId,
							parentType
						)
					)
				}
			}

		} catch (e: Exception) {
			FirebaseCrashlytics.getInstance().recordException(e)
		}

		return videoProgressList
	}

	/**
	 * clears all recorded timestamps and positions
	 */
	fun clearTimestamps() {
		playStartTimeList.clear()
		playStopTimeList.clear()
		videoStartPositionList.clear()
		videoStopPositionList.clear()
	}

	/**
	 * deletes a consolidated video module which consists of all positions to be posted
	 */
	fun deleteVideoModule(videoModule: VideoModule) {
		videoModuleDao.countModulesByCourse(
			videoModule.updatedTs,
			videoModule.moduleId
		)
	}

	suspend fun getEntityDetails(moduleId: String, classId: String, parentType: String, lectureId: String): CourseModuleResponse? {
		return withContext(ioDispatcher) {
			// Any parent type other than "class" asks for package-wise watch progress.
			val packageWise = parentType != "class"

			// Both requests run concurrently on the IO dispatcher. A failed progress fetch falls
			// back to 0, and a failed details fetch falls back to null.
			val watchProgress = async {
				try {
					fetchRepo.fetchVideoWatchProgress(classId, moduleId, lectureId, packageWise)
				} catch (e: Exception) {
					0L
				}
			}

			val content = async {
				try {
					api.getVideoDetails(moduleId, classId, parentType, lectureId)
				} catch (e: Exception) {
					null
				}
			}

			updateProgress(content.await(), watchProgress.await())
		}
	}

	fun getVideoModules(): List<VideoModule>? {
		return videoModuleDao.getAllModules()?.filterNotNull()
	}

	fun getLastStopPosition(): Long {
		// Returns 0 when no stop position has been recorded.
		if (videoStopPositionList.isNotEmpty()) {
			return videoStopPositionList.last()
		}

		return 0
	}

	/**
	 * creates a Single that saves the recorded video watch positions
	 * as a video module, if there are any, and emits true
	 */
	fun createSaveVideoModuleSingle(
		classId: String,
		moduleId: String,
		lessonId: String,
		parentId: String,
		parentType: String
	): Single<Boolean> {
		// Always emits true, whether or not a module was stored. An empty session list stores
		// nothing.
		return Single.create<Boolean> { emitter ->
			val videoProgressList = buildVideoProgressList(classId, moduleId, lessonId, parentId, parentType)

			if (videoProgressList.isNotEmpty()) {
				val videoModule = VideoModule(
					System.currentTimeMillis(),
					videoProgressList,
					classId,
					AppPrefs.getUserId(),
					moduleId,
					lessonId,
					parentId,
					parentType
				)

				videoModuleDao.insertModule(videoModule)
			}

			emitter.onSuccess(true)
		}
	}

	private fun updateProgress(entityResponse: CourseModuleResponse?, watchProgress: Long): CourseModuleResponse? {
		if (entityResponse != null && entityResponse.success) {
			// The fetched watch progress is written into the response in place. An unsuccessful or
			// null response gives null.
			entityResponse.data.entity.watchProgress = watchProgress
			return entityResponse
		}

		return null
	}

	/**
	 * save the last stop position for the given class and module
	 * done only if a summary of the class is available
	 */
	private fun cacheLastWatchTime(
		classId: String, moduleId: String, lessonId: String, parentId: String, parentType: String
	) {
		val classData = fetchRepo.loadClassSummary(classId)
		// Progress is saved only when a class summary is cached locally, and it uses the latest
		// stop position.
		if (classData != null) {
			fetchRepo.saveWatchProgress(classId, moduleId, getLastStopPosition())
		}
	}

	fun markVideoStart(position: Long?) {
		// start times are equal to end times
		if (playStartTimeList.size == 0 || playStartTimeList.size == playStopTimeList.size) {
			playStartTimeList.add(System.currentTimeMillis())
			if (position != null) {
				videoStartPositionList.add(position)
			}
		}
	}

	fun markVideoStop(position: Long?) {
		// A stop is ignored unless a start is open, so stop times never outnumber start times.
		if (playStopTimeList.size != playStartTimeList.size) {
			playStopTimeList.add(System.currentTimeMillis())

			// A stop position is added only while a start position lacks one, keeping the position
			// lists paired.
			if (videoStartPositionList.size != videoStopPositionList.size) {
				if (position != null) {
					videoStopPositionList.add(position)
				}
			}
		}
	}

	/**
	 * used for using the rx java version of posting a progress
	 */
	fun postVideoModuleProgressRx(videoModule: VideoModule): Single<VideoModuleProgressResponse> {
		return videoModuleProgressApi.syncVideoProgress(videoModule.videoProgressList)
	}

	/**
	 * used in the kotlin coroutine version of posting the progress positions to the server
	 */
	suspend fun postVideoModuleProgress(classId: String, moduleId: String, lessonId: String, parentId: String, parentType: String): VideoModuleProgressResponse? {
		val videoProgressList = buildVideoProgressList(classId, moduleId, lessonId, parentId, parentType)

		if (videoProgressList.isEmpty()) {
			return null
		}

		// Watch time is cached only when both parent id and parent type are non-empty.
		if (parentId != "" && parentType != "") {
			// cache the lecture watch time
			cacheLastWatchTime(classId, moduleId, lessonId, parentId, parentType)
		}

		if (videoProgressList.size > 0) {
			return videoModuleProgressApi.syncVideoProgressAsync(videoProgressList)
		}

		return null
	}

}
