/*
 * Models the JSON of a doubts response, which Gson fills by reflection: the top level holds the
 * server time, message and success flag, data holds the doubt list, and each doubt nests its
 * details, moderation info, tags and user. Every property is a nullable var, so a key that is
 * absent or null in the JSON leaves it null, and callers must check before use.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.DoubtTag
import com.dornerio.tbapp.models.misc.User
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtsResponseOnAnalysis(

	@SerializedName("curTime")
	var curTime: String?,

	@SerializedName("data")
	var data: Data?,

	@SerializedName("message")
	var message: String?,

	@SerializedName("success")
	var success: Boolean?
) {

	/**
	 * Both the list and each of its entries may be null, so a JSON null inside the doubts array is
	 * kept as a null element.
	 */
	@Keep
	data class Data(

		@SerializedName("doubts")
		var doubts: List<Doubt?>?
	) {

		/**
		 * details names the misc package's Details in full, because a bare Details inside Doubt
		 * would resolve to the nested class declared below. The JSON key _id maps to id.
		 */
		@Keep
		data class Doubt(

			@SerializedName("addedToMyDoubt")
			var addedToMyDoubt: Boolean?,

			@SerializedName("answerId")
			var answerId: String?,

			@SerializedName("answered")
			var answered: Boolean?,

			@SerializedName("answersCount")
			var answersCount: Int?,

			@SerializedName("bestAnswerExists")
			var bestAnswerExists: Boolean?,

			@SerializedName("client")
			var client: String?,

			@SerializedName("details")
			var details: com.dornerio.tbapp.models.misc.Details?,

			@SerializedName("entityId")
			var entityId: String?,

			@SerializedName("entityType")
			var entityType: String?,

			@SerializedName("_id")
			var id: String?,

			@SerializedName("isArchived")
			var isArchived: Boolean?,

			@SerializedName("isFlagged")
			var isFlagged: Boolean?,

			@SerializedName("isGoodDoubt")
			var isGoodDoubt: Boolean?,

			@SerializedName("isPinned")
			var isPinned: Boolean?,

			@SerializedName("isSolved")
			var isSolved: Boolean?,

			@SerializedName("liked")
			var liked: Boolean?,

			@SerializedName("modInfo")
			var modInfo: ModInfo?,

			@SerializedName("on")
			var on: String?,

			@SerializedName("parentId")
			var parentId: String?,

			@SerializedName("requiresReview")
			var requiresReview: String?,

			@SerializedName("resolvedOn")
			var resolvedOn: String?,

			@SerializedName("sid")
			var sid: String?,

			@SerializedName("subjectId")
			var subjectId: String?,

			@SerializedName("tags")
			var tags: List<DoubtTag?>?,

			@SerializedName("teamId")
			var teamId: String?,

			@SerializedName("upVotes")
			var upVotes: Int?,

			@SerializedName("updatedOn")
			var updatedOn: String?,

			@SerializedName("user")
			var user: User?,

			@SerializedName("userType")
			var userType: Int?
		) {

			@Keep
			data class Details(

				@SerializedName("images")
				var images: List<String?>?,

				@SerializedName("ocrInfo")
				var ocrInfo: OcrInfo?,

				@SerializedName("text")
				var text: String?
			) {

				@Keep
				data class OcrInfo(

					@SerializedName("description")
					var description: String?,

					@SerializedName("locale")
					var locale: String?
				)
			}

			// po is a list of objects that carry only an _id, while co and ro stay plain strings.
			@Keep
			data class ModInfo(

				@SerializedName("co")
				var co: String?,

				@SerializedName("po")
				var po: List<Po?>?,

				@SerializedName("ro")
				var ro: String?
			) {

				@Keep
				data class Po(

					@SerializedName("_id")
					var id: String?
				)
			}
		}
	}
}
