package com.dornerio.tbapp.models.misc

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The watched stretches of one module gathered at one time (table videoModules), kept until they
 * have been posted.
 */
@Entity(tableName = "videoModules")
data class VideoModule(
    val updatedTs: Long,
    val videoProgressList: ArrayList<VideoProgress>,
    val classId: String,
    val userId: String,
    val moduleId: String,
    val lessonId: String?,
    val parentId: String?,
    val parentType: String?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
