/*
 * Course product content: its Section list, class properties, a post note, servesFrom strings and
 * a story model that Gson reads from the courseStory key.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.peltedor.StoryAPIModel

data class Product(
        val items: List<Section>,
        val classProperties: ClassProperties,
        val postNote: String,
        val isSkillCourse: Boolean?,
        val servesFrom: List<String>,
        @SerializedName("courseStory")
        val storyAPIModel: StoryAPIModel?
)
