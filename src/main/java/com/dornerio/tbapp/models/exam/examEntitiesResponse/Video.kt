/*
 * Immutable value describing one video: IDs, playback and download addresses, DRM and aspect data,
 * an availability window, linked exams, instructors, tags, targets, statistics, and flags for
 * chat, offline and class use.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

/**
 * No property has a default, so every value must be supplied; courses and resourceUrls use Any, so
 * their contents have no static type, and times are plain strings.
 */
@Keep
data class Video(
    val _id: String,
    val addressUrl: String,
    val aspectRatio: AspectRatio,
    val availableFrom: String,
    val availableTill: String,
    val courses: List<Any>,
    val createdOn: String,
    val customChat: Boolean,
    val description: String,
    val downloadUrl: String,
    val drmInfo: DrmInfo,
    val duration: Long,
    val embedChat: Boolean,
    val embedDisqus: Boolean,
    val exams: List<ExamX>,
    val hostingMedium: String,
    val instructors: List<Instructor>,
    val isInClass: Boolean,
    val isOffline: Boolean,
    val languages: List<String>,
    val learningType: LearningType,
    val m3u8: String,
    val name: String,
    val resourceUrls: Any,
    val servesOn: String,
    val showInVideosPage: Boolean,
    val specificExams: List<SpecificExamXX>,
    val stage: String,
    val startTime: String,
    val statistics: Statistics,
    val tags: List<Tag>,
    val target: List<TargetXX>,
    val type: String,
    val updatedOn: String,
    val url: String
)
