/*
 * @Keep keeps this class through shrinking so Gson can fill the lessons list from its key, leaving
 * it null when the key is absent.
 */
package com.dornerio.tbapp.models.tb_super.promotionalEntity.lessons

import androidx.annotation.Keep
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @field:SerializedName("lessons") val lessons: List<Lesson>? = null
)
