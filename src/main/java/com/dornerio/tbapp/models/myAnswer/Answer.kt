/*
 * Holds one answer record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and that can pass between Android components as a Parcelable. Equality and hashing
 * are written out by hand over the properties. writeToParcel and the CREATOR's createFromParcel
 * are a pair that must keep the same field order. Nested Details and User are written and read in
 * place by their own parcel code.
 */
package com.dornerio.tbapp.models.myAnswer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.misc.Details
import com.dornerio.tbapp.models.misc.User

import com.google.gson.annotations.SerializedName

@Keep
data class Answer(

@field:SerializedName("entityType")
val entityType: String = "",

@field:SerializedName("isArchived")
val isArchived: Boolean = false,

@field:SerializedName("upVotes")
val upVotes: Int = 0,

@field:SerializedName("entityId")
val entityId: String = "",

@field:SerializedName("sid")
val sid: String = "",

@field:SerializedName("commentsCount")
val commentsCount: Int = 0,

@field:SerializedName("upVoted")
val upVoted: Boolean = false,

@field:SerializedName("client")
val client: String = "",

@field:SerializedName("details")
val details: Details,

@field:SerializedName("_id")
val Id: String = "",

@field:SerializedName("isBestAnswer")
val isBestAnswer: Boolean = false,

@field:SerializedName("user")
val user: User,

@field:SerializedName("did")
val did: String = "",

@field:SerializedName("replies")
val replies: Int = 0,

@field:SerializedName("on")
val on: String = ""
	) : Parcelable{
	// replies is not part of equality or the hash code
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		// The cast cannot fail, because the runtime classes were matched just above.
		other as Answer

		if (entityType != other.entityType) return false
		if (isArchived != other.isArchived) return false
		if (upVotes != other.upVotes) return false
		if (entityId != other.entityId) return false
		if (sid != other.sid) return false
		if (commentsCount != other.commentsCount) return false
		if (upVoted != other.upVoted) return false
		if (client != other.client) return false
		if (details != other.details) return false
		if (Id != other.Id) return false
		if (isBestAnswer != other.isBestAnswer) return false
		if (user != other.user) return false
		if (did != other.did) return false
		if (on != other.on) return false

		return true
	}

	/**
	 * Folds each property in with the usual multiply-by-31 step, in the same order as equals, so
	 * equal answers hash alike. Ints add their own value, and Booleans add 1231 for true or 1237
	 * for false.
	 */
	override fun hashCode(): Int {
		var result = entityType.hashCode()
		result = 31 * result + isArchived.hashCode()
		result = 31 * result + upVotes
		result = 31 * result + entityId.hashCode()
		result = 31 * result + sid.hashCode()
		result = 31 * result + commentsCount
		result = 31 * result + upVoted.hashCode()
		result = 31 * result + client.hashCode()
		result = 31 * result + details.hashCode()
		result = 31 * result + Id.hashCode()
		result = 31 * result + isBestAnswer.hashCode()
		result = 31 * result + user.hashCode()
		result = 31 * result + did.hashCode()
		result = 31 * result + on.hashCode()
		return result
	}

	/**
	 * Returning 0 declares that the parcel holds no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Answer> {
		override fun createFromParcel(parcel: Parcel): Answer {
			// Arguments are read by position, in exactly the order writeToParcel writes them, so a
			// reordered or dropped read shifts every later field. Each readString()!! throws if
			// the parcel holds null at that spot. Flags read back true for any nonzero int.
			return Answer(
				parcel.readString()!!,
				parcel.readInt()!=0,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readInt()!=0,
				parcel.readString()!!,
				Details.CREATOR.createFromParcel(parcel),
				parcel.readString()!!,
				parcel.readInt()!=0,
				User.CREATOR.createFromParcel(parcel),
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
			)
		}

		/**
		 * Supplies a null-filled array of the requested size, which Parcelable.Creator uses when
		 * unparceling arrays.
		 */
		override fun newArray(size: Int): Array<Answer?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Booleans go out as 1 or 0. replies is written too, so it survives a round trip even though
	 * equality ignores it.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(entityType)
		out.writeInt(if (isArchived) 1 else 0)
		out.writeInt(upVotes)
		out.writeString(entityId)
		out.writeString(sid)
		out.writeInt(commentsCount)
		out.writeInt(if (upVoted) 1 else 0)
		out.writeString(client)
		// Details writes its fields inline here, so createFromParcel must call Details.CREATOR at
		// this same position.
		details.writeToParcel(out, flags)
		out.writeString(Id)
		out.writeInt(if (isBestAnswer) 1 else 0)
		user.writeToParcel(out, flags)
		out.writeString(did)
		out.writeInt(replies)
		out.writeString(on)
	}
}
