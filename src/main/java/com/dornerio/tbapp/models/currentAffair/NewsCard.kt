/*
 * News item with an id, text, media and read and bookmark state. Most fields default to empty
 * strings or false.
 */
package com.dornerio.tbapp.models.currentAffair

import androidx.annotation.Keep

@Keep
class NewsCard(var _id: String,
               var image: String = "",
               var lang: String = "",
               var title: String,
               var value: String,
               var servesOn: String = "",
               var createdOn: String? = "",
               var read: Boolean = false,
               var isBookmarked: Boolean = false,
               var backLink: String = "",
               var video: String? = "",
			   var translationAvailable: Boolean = true) {

    /**
     * True only when video is neither null nor empty, so an item built with the default is not a
     * video.
     */
    fun isVideoItem(): Boolean {
        if (video == null || video == "")
            return false
        return true
    }
}
