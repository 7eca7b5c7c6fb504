/*
 * Mutable data holder where every property has a default, so Kotlin also generates a no-argument
 * constructor and the object can be filled in field by field.
 */
package com.dornerio.tbapp.models.savedItems

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class SavedItemData(
    var id: String = "",
    var parentId: String = "",
    var title: String = "",
    var subTitle: String = "",
    var subjectIdsList: ArrayList<String> = arrayListOf(),
    var subjectName: String = "",
    var questionIndex: Int = 0,
    var itemType: String? = "",
    var parentEntityType : String = "",
    var hideOptionMenu: Boolean = false,
    var lessonId:String = "",
    var duration: Long? = 0,
    var categoryId: String = "",
    var content: String = "",
    var wordCount: String = "",
    var date: String = "",
    var previousActivity: String = "",
    var ttId: String = "",
    var categoryName : String = "",
    var slug: String = "",
    var isArticle: Boolean = false
)
