/*
 * Holds one doubt record parsed from JSON and carries it between Android components as a
 * Parcelable. Gson fills the properties through the SerializedName keys. writeToParcel flattens
 * them, including the nested Details, User and tag objects, into a fixed sequence, and
 * CREATOR.createFromParcel reads that sequence back in the same order to rebuild the object.
 * Equality and hashing are written by hand over the scalar fields and the Details and User fields.
 */
package com.dornerio.tbapp.models.myAnswer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.misc.Details
import com.dornerio.tbapp.models.misc.DoubtTag
import com.dornerio.tbapp.models.misc.User

import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is written by hand; the SerializedName names map JSON keys to properties and do not affect
 * the parcel.
 */
@Keep
data class Doubt(

	@field:SerializedName("bestAnswerExists")
	val bestAnswerExists: Boolean = false,

	@field:SerializedName("answered")
	val answered: Boolean = false,

	@field:SerializedName("isPinned")
	val isPinned: Boolean = false,

	@field:SerializedName("entityType")
	val entityType: String = "",

	@field:SerializedName("isArchived")
	val isArchived: Boolean = false,

	@field:SerializedName("upVotes")
	val upVotes: Int = 0,

	@field:SerializedName("entityId")
	val entityId: String = "",

	@field:SerializedName("subjectId")
	val subjectId: String = "",

	@field:SerializedName("liked")
	val liked: Boolean = false,

	@field:SerializedName("sid")
	val sid: String = "",

	@field:SerializedName("isSolved")
	val isSolved: Boolean = false,

	@field:SerializedName("client")
	val client: String = "",

	@field:SerializedName("details")
	val details: Details,

	@field:SerializedName("answersCount")
	val answersCount: Int = 0,

	@field:SerializedName("_id")
	val Id: String = "",

	@field:SerializedName("user")
	val user: User,

	@field:SerializedName("on")
	val on: String = "",

	@field:SerializedName("tags")
	var doubtTag: ArrayList<DoubtTag> ,

	@field:SerializedName("addedToMyDoubt")
	val addedToMyDoubt: Boolean = false
) : Parcelable {

	// Tags are left out of equality and the hash code.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Compares exact classes rather than using is; a null other gives a null javaClass and so
		// returns false here.
		if (javaClass != other?.javaClass) return false

		// Smart cast is safe after the class check above.
		other as Doubt

		// Keep this field list in step with hashCode, or two equal objects could hash differently.
		if (bestAnswerExists != other.bestAnswerExists) return false
		if (answered != other.answered) return false
		if (isPinned != other.isPinned) return false
		if (entityType != other.entityType) return false
		if (isArchived != other.isArchived) return false
		if (upVotes != other.upVotes) return false
		if (entityId != other.entityId) return false
		if (subjectId != other.subjectId) return false
		if (liked != other.liked) return false
		if (sid != other.sid) return false
		if (isSolved != other.isSolved) return false
		if (client != other.client) return false
		if (details != other.details) return false
		if (answersCount != other.answersCount) return false
		if (Id != other.Id) return false
		if (user != other.user) return false
		if (on != other.on) return false
		return addedToMyDoubt == other.addedToMyDoubt
	}

	/**
	 * Folds the same fields as equals with the usual multiply-by-31 step, and Int overflow simply
	 * wraps. Because doubtTag is a var left out here, changing the tag list does not change the
	 * hash of a Doubt already used as a set element or map key.
	 */
	override fun hashCode(): Int {
		var result = bestAnswerExists.hashCode()
		result = 31 * result + answered.hashCode()
		result = 31 * result + isPinned.hashCode()
		result = 31 * result + entityType.hashCode()
		result = 31 * result + isArchived.hashCode()
		// Int fields are added directly: with a running result r and upVotes 5, this yields 31 * r
		// + 5.
		result = 31 * result + upVotes
		result = 31 * result + entityId.hashCode()
		result = 31 * result + subjectId.hashCode()
		result = 31 * result + liked.hashCode()
		result = 31 * result + sid.hashCode()
		result = 31 * result + isSolved.hashCode()
		result = 31 * result + client.hashCode()
		result = 31 * result + details.hashCode()
		result = 31 * result + answersCount
		result = 31 * result + Id.hashCode()
		result = 31 * result + user.hashCode()
		result = 31 * result + on.hashCode()
		result = 31 * result + addedToMyDoubt.hashCode()
		return result
	}

	/**
	 * Zero means the contents hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order of these writes is the wire format. createFromParcel must read the same types in
	 * the same order, or every value after the first mismatch comes from the wrong bytes.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
		out.writeInt( if (bestAnswerExists)  1 else 0)
		out.writeInt( if (answered) 1 else 0)
		out.writeInt( if (isPinned) 1 else 0)
		out.writeString(entityType)
		out.writeInt( if (isArchived) 1 else 0)
		out.writeInt(upVotes)
		out.writeString(entityId)
		out.writeString(subjectId)
		out.writeInt( if (liked) 1 else 0)
		out.writeString(sid)
		out.writeInt( if (isSolved) 1 else 0)
		out.writeString(client)
		// Nested objects write inline through their own writeToParcel with no class name, so the
		// reader must call the matching CREATOR at this exact position.
		details.writeToParcel(out,flags)
		out.writeInt(answersCount)
		out.writeString(Id)
		user.writeToParcel(out,flags)
		out.writeString(on)
		// The tag list is length-prefixed: two tags write 2 and then two tag bodies, while an
		// empty list writes only 0.
		out.writeInt(doubtTag.size)
		doubtTag.forEach { it.writeToParcel(out,flags) }
		out.writeInt( if (addedToMyDoubt) 1 else 0)


	}

		/**
		 * Naming the companion CREATOR makes it compile to the static CREATOR field that Android's
		 * Parcelable lookup expects.
		 */
		companion object CREATOR : Parcelable.Creator<Doubt> {
			override fun createFromParcel(parcel: Parcel): Doubt {
				val bestAnswerExists = parcel.readInt() != 0
				val answered = parcel.readInt() != 0
				val isPinned = parcel.readInt() != 0
				// The !! throws if a null string is read. writeToParcel writes only non-null
				// String properties, so this holds for parcels produced by this class.
				val entityType = parcel.readString()!!
				val isArchived = parcel.readInt() != 0

				val upVotes = parcel.readInt()
				val entityId = parcel.readString()!!
				val subjectId = parcel.readString()!!
				val liked = parcel.readInt() != 0
				val sid =  parcel.readString()!!
				val isSolved = parcel.readInt() != 0
				val client = parcel.readString()!!
				val details = Details.CREATOR.createFromParcel(parcel)
				val answersCount = parcel.readInt()
				val Id =  parcel.readString()!!
				val user = User.CREATOR.createFromParcel(parcel)
				val on =  parcel.readString()!!
				val tagsCount = parcel.readInt()
				// Capacity comes from the count, and repeat then reads exactly tagsCount tag
				// bodies, or none when it is 0.
				val doubtTag = ArrayList<DoubtTag>(tagsCount)
				repeat(tagsCount) {
					doubtTag.add(DoubtTag.CREATOR.createFromParcel(parcel))
				}
				val addedToMyDoubt = parcel.readInt() != 0

				// Arguments are positional in constructor order. Swapping two String parameters in
				// the constructor would still compile but would scramble the values.
				return Doubt(
					bestAnswerExists,
					answered,
					isPinned,
					entityType,
					isArchived,
					upVotes,
					entityId,
					subjectId,
					liked,
					sid,
					isSolved,
					client,
					details,
					answersCount,
					Id,
					user,
					on,
					doubtTag,addedToMyDoubt)
			}

			override fun newArray(size: Int): Array<Doubt?> {
				return arrayOfNulls(size)
			}
		}



}
