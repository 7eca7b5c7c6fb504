/*
 * Holds one doubt record, mostly filled from JSON keys through Gson annotations, and carries it
 * between Android components by flattening it into a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree field by field. The writer emits each property in
 * constructor order, and the reader reads that same sequence straight into the constructor
 * arguments. Nullable scalars and nested objects get a presence int first, strings rely on
 * Parcel's own null handling, and the tag list is prefixed by its length. Hand-written equals,
 * hashCode and toString replace the ones the data class would generate.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.google.gson.annotations.SerializedName

/**
 * Model for one doubt entry, passed between components as a Parcelable. The fields after
 * isSimilarDoubt carry no SerializedName key. They are filled in locally and are still written to and read
 * from the parcel.
 */
@Keep
data class DoubtsItem(
    @SerializedName("bestAnswerExists") val bestAnswerExists: Boolean? = false,
    @SerializedName("answered") val answered: Boolean? = false,
    @SerializedName("isPinned") val isPinned: Boolean? = false,
    @SerializedName("entityType") val entityType: String? = "",
    @SerializedName("isArchived") val isArchived: Boolean? = false,
    @SerializedName("upVotes") var upVotes: Int? = 0,
    @SerializedName("entityId") val entityId: String? = "",
    @SerializedName("subjectId") val subjectId: String? = "",
    @SerializedName("liked") var liked: Boolean = false,
    @SerializedName("sid") val sid: String? = "",
    @SerializedName("isSolved") val isSolved: Boolean? = false,
    @SerializedName("client") val client: String? = "",
    @SerializedName("details") val details: Details?,
    @SerializedName("answersCount") val answersCount: Int? = 0,
    @SerializedName("_id") val Id: String? = "",
    @SerializedName("user") val user: User?,
    @SerializedName("on") val on: String? = "",
    @SerializedName("addedToMyDoubt") var addedToMyDoubt: Boolean? = false,
    @SerializedName("tags") var doubtTag: ArrayList<DoubtTag>,
    @SerializedName("requiresReview") val requiresReview: Boolean,
    @SerializedName("modStatus") val modStatus: String,
    @SerializedName("modInfo") val modInfo: ModInfo?,
    @SerializedName("isSimilarDoubt") var isSimilarDoubt: Boolean? = false,
    var subjectFilter: SubjectFilter? = null,
    var pageType: String = "",
    var score: Float = 0f,
    var isLastElement: Boolean = false,
    var isFirstElement: Boolean = false
) : Cloneable, Parcelable {

    // Returns a shallow copy from Object.clone. The copy has its own var fields, so changing
    // upVotes or liked on it leaves the source untouched. But doubtTag, details, user, modInfo and
    // subjectFilter still point to the same objects, so mutating the tag list is seen by both.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // Compares every constructor property except isSimilarDoubt, so two items that differ only in
    // that flag are equal. The locally set pageType, score, isLastElement and isFirstElement do
    // take part, so flipping isLastElement makes an item unequal to its earlier copy.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubtsItem) return false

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
        if (addedToMyDoubt != other.addedToMyDoubt) return false
        if (doubtTag != other.doubtTag) return false
        if (subjectFilter != other.subjectFilter) return false
        if (pageType != other.pageType) return false
        if (requiresReview != other.requiresReview) return false
        if (modStatus != other.modStatus) return false
        if (modInfo != other.modInfo) return false
        // score is compared as a primitive Float, so a NaN score makes two otherwise identical
        // items unequal.
        if (score != other.score) return false
        if (isLastElement != other.isLastElement) return false
        if (isFirstElement != other.isFirstElement) return false

        return true
    }

    // Folds fields in the same order as equals with the multiply-by-31 scheme, taking 0 for any
    // null. It leaves out requiresReview, modStatus, modInfo and isSimilarDoubt. Since it uses
    // only fields that equals also checks, equal items hash equally, and adding a field here that
    // equals ignores would break that.
    override fun hashCode(): Int {
        var result = bestAnswerExists?.hashCode() ?: 0
        result = 31 * result + (answered?.hashCode() ?: 0)
        result = 31 * result + (isPinned?.hashCode() ?: 0)
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (isArchived?.hashCode() ?: 0)
        // An Int's hash is its own value, so upVotes is added directly; upVotes = 5 on a running
        // result of 2 gives 31 * 2 + 5 = 67.
        result = 31 * result + (upVotes ?: 0)
        result = 31 * result + (entityId?.hashCode() ?: 0)
        result = 31 * result + (subjectId?.hashCode() ?: 0)
        result = 31 * result + liked.hashCode()
        result = 31 * result + (sid?.hashCode() ?: 0)
        result = 31 * result + (isSolved?.hashCode() ?: 0)
        result = 31 * result + (client?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (answersCount ?: 0)
        result = 31 * result + (Id?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (on?.hashCode() ?: 0)
        result = 31 * result + (addedToMyDoubt?.hashCode() ?: 0)
        result = 31 * result + doubtTag.hashCode()
        result = 31 * result + (subjectFilter?.hashCode() ?: 0)
        result = 31 * result + pageType.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + isLastElement.hashCode()
        result = 31 * result + isFirstElement.hashCode()
        return result
    }

    // Reports no special content flags for this item.
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DoubtsItem(bestAnswerExists=$bestAnswerExists, answered=$answered, isPinned=$isPinned, entityType=$entityType, isArchived=$isArchived, upVotes=$upVotes, entityId=$entityId, subjectId=$subjectId, liked=$liked, sid=$sid, isSolved=$isSolved, client=$client, details=$details, answersCount=$answersCount, Id=$Id, user=$user, on=$on, addedToMyDoubt=$addedToMyDoubt, doubtTag=$doubtTag, requiresReview=$requiresReview, modStatus=$modStatus, modInfo=$modInfo, isSimilarDoubt=$isSimilarDoubt, subjectFilter=$subjectFilter, pageType=$pageType, score=$score, isLastElement=$isLastElement, isFirstElement=$isFirstElement)"
    }

    // Writes properties in exact constructor order; any reordering or added field must be mirrored
    // in createFromParcel, or every later read shifts onto the wrong values. Nullable Booleans and
    // Ints take two ints, a presence flag and then the value, so isPinned = true writes 1, 1 while
    // null writes only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bestAnswerExists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (bestAnswerExists) 1 else 0)
        } ?: parcel.writeInt(0)
        answered?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (answered) 1 else 0)
        } ?: parcel.writeInt(0)
        isPinned?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isPinned) 1 else 0)
        } ?: parcel.writeInt(0)
        // writeString accepts null itself, so nullable strings need no separate presence flag.
        parcel.writeString(entityType)
        isArchived?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isArchived) 1 else 0)
        } ?: parcel.writeInt(0)
        upVotes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(entityId)
        parcel.writeString(subjectId)
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeString(sid)
        isSolved?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isSolved) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(client)
        // Nested objects are written inline through their own writeToParcel after the flag, so
        // their layout becomes part of this one and must be read back with the matching CREATOR.
        details?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        answersCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(Id)
        user?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(on)
        addedToMyDoubt?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Written as the element count followed by each tag inline, with no per-element null flag;
        // three tags give 3 and then three tag records.
        parcel.writeInt(doubtTag.size)
        doubtTag.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (requiresReview) 1 else 0)
        parcel.writeString(modStatus)
        modInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The fields without a SerializedName are parcelled too, so a receiver gets the same
        // subjectFilter, pageType, score and position flags.
        isSimilarDoubt?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isSimilarDoubt!!) 1 else 0)
        } ?: parcel.writeInt(0)
        subjectFilter?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(pageType)
        parcel.writeFloat(score)
        parcel.writeInt(if (isLastElement) 1 else 0)
        parcel.writeInt(if (isFirstElement) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DoubtsItem> {
        override fun createFromParcel(parcel: Parcel): DoubtsItem {
            // Reads in the order writeToParcel wrote. Kotlin evaluates arguments left to right,
            // which lets this one constructor call consume the parcel in sequence. For flagged
            // fields it reads one int and reads the value only when that int is non-zero, so a
            // written 0 yields null. modStatus and pageType use !!, so a null string at those
            // positions throws.
            return DoubtsItem(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) Details.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readInt().let { count ->
                    ArrayList<DoubtTag>(count).apply {
                        // Reads exactly count tags into a list pre-sized to count; a count of 0
                        // gives an empty list, never null.
                        for (i in 0 until count) {
                            add(DoubtTag.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) ModInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) SubjectFilter.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives the framework an all-null array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<DoubtsItem?> {
            return arrayOfNulls(size)
        }
    }
}
