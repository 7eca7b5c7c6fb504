/*
 * DRM playback details: a manifest URL and a content id, each defaulting to an empty string when
 * absent.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrmInfo(

	@SerializedName("manifestUrl")
	val manifestUrl: String = "",

	@SerializedName("contentId")
	val contentId: String = ""
)
