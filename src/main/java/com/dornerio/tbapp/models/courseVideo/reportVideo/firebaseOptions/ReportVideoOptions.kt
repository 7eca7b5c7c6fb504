/*
 * Wraps the list under the key "options"; it is nullable because Gson leaves it null when that key
 * is absent.
 */
package com.dornerio.tbapp.models.courseVideo.reportVideo.firebaseOptions

import com.google.gson.annotations.SerializedName

data class ReportVideoOptions(

	@SerializedName("options")
	val options: List<OptionsItem>?
)
