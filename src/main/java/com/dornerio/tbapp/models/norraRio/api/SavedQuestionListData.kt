/*
 * Holds one saved-question record as decoded from JSON through the SerializedName keys, and lets
 * Android pass it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, because a Parcel carries no field names. Each
 * nullable scalar or object goes behind an int presence flag, and each nullable list goes behind a
 * flag and then a size. Nested SavedQuestionData, Entity, GlobalConcept and Tip objects are
 * written and read through their own Parcelable code inside this same stream, so each must read
 * back exactly what it wrote.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The last four properties carry no SerializedName and have defaults, so code can build an
 * instance without them, and they travel through the Parcel like the other fields.
 */
@Keep
data class SavedQuestionListData(
    @SerializedName("client") val client: String?,
    @SerializedName("createdOn") val createdOn: String?,
    @SerializedName("data") var data: SavedQuestionData?,
    @SerializedName("entity") val entity: Entity?,
    @SerializedName("globalConcepts") val globalConcepts: List<GlobalConcept>?,
    @SerializedName("_id") val id: String?,
    @SerializedName("isAttempted") val isAttempted: Boolean?,
    @SerializedName("lang") val lang: String?,
    @SerializedName("languages") val languages: List<String>?,
    @SerializedName("qid") val qid: String?,
    @SerializedName("sid") val sid: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("updatedOn") val updatedOn: String? = "",
    @SerializedName("likeCount") val likeCount: Int?,
    @SerializedName("disLikeCount") val disLikeCount: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("isNum") val isNum: Boolean?,
    @SerializedName("tips") val tips: List<Tip>?,
    var vote: Int = 0,
    var score: Float = 0F,
    var isLastElement: Boolean = false,
    var isFirstElement: Boolean = false

) : Parcelable {

    /**
     * Returns 0, meaning no special objects such as file descriptors are flattened into the
     * Parcel.
     */
    override fun describeContents(): Int  = 0

    /**
     * The write order here is the wire format. Reordering, adding or removing any step without the
     * same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(client)
        parcel.writeString(createdOn)
        // The mutable data property is first copied into a local, since Kotlin cannot smart-cast a
        // var property to non-null.
        when (val data = this.data) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
        when (entity) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                entity.writeToParcel(parcel, flags)
            }
        }
        // A list is written as flag 1, then its size, then each element. For two concepts that is
        // 1, 2, concept A's fields, concept B's fields. A null list is a single 0.
        when (globalConcepts) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(globalConcepts.size)
                for (concept in globalConcepts) {
                    concept.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(id)
        // A nullable Boolean takes two ints when present. true is written as 1, 1, false as 1, 0,
        // and null as a lone 0.
        when (isAttempted) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isAttempted) 1 else 0)
            }
        }
        parcel.writeString(lang)
        // writeStringList records null itself, so languages needs no separate presence flag.
        parcel.writeStringList(languages)
        parcel.writeString(qid)
        parcel.writeString(sid)
        parcel.writeString(title)
        parcel.writeString(updatedOn)
        when (likeCount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(likeCount)
            }
        }
        when (disLikeCount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(disLikeCount)
            }
        }
        parcel.writeString(type)
        when (isNum) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isNum) 1 else 0)
            }
        }
        when (tips) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(tips.size)
                for (tip in tips) {
                    tip.writeToParcel(parcel, flags)
                }
            }
        }
        // These non-null fields are written without flags, and the two booleans are stored as 1 or
        // 0.
        parcel.writeInt(vote)
        parcel.writeFloat(score)
        parcel.writeInt(if (isLastElement) 1 else 0)
        parcel.writeInt(if (isFirstElement) 1 else 0)
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android framework
         * looks for it when it unparcels.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedQuestionListData> {
            // Reads fields in the same order writeToParcel wrote them, and then builds the object
            // in one constructor call.
            override fun createFromParcel(parcel: Parcel): SavedQuestionListData {
                val client: String? = parcel.readString()
                val createdOn: String? = parcel.readString()

                var data: SavedQuestionData?=null
                // Any non-zero flag counts as present, so the next bytes belong to a nested
                // SavedQuestionData that its own CREATOR consumes.
                when (parcel.readInt()) {
                    0 -> data = null
                    else -> {
                        data = SavedQuestionData.CREATOR.createFromParcel(parcel)
                    }
                }

                var entity: Entity?=null
                when (parcel.readInt()) {
                    0 -> entity = null
                    else -> {
                        entity = Entity.CREATOR.createFromParcel(parcel)
                    }
                }

                var globalConcepts: ArrayList<GlobalConcept>?=null
                when (parcel.readInt()) {
                    0 -> globalConcepts = null
                    else -> {
                        // The size read here sets both the ArrayList capacity and how many
                        // GlobalConcept records are taken from the stream.
                        val globalConceptsSize = parcel.readInt()
                        globalConcepts = ArrayList<GlobalConcept>(globalConceptsSize)

                        for (index in 0 until globalConceptsSize) {
                            globalConcepts.add(
                              GlobalConcept.CREATOR.createFromParcel(
                                  parcel
                              )
                            )
                        }
                    }
                }

                val id: String? = parcel.readString()
                var isAttempted: Boolean? = null
                when (parcel.readInt()) {
                    0 -> isAttempted = null
                    else -> {
                        isAttempted = parcel.readInt() != 0
                    }
                }

                val lang: String? = parcel.readString()
                // createStringArrayList is the counterpart of writeStringList and returns null
                // when a null list was written.
                var languages = parcel.createStringArrayList()
                val qid: String? = parcel.readString()
                val sid: String? = parcel.readString()
                val title: String? = parcel.readString()
                val updatedOn: String? = parcel.readString()
                var likeCount: Int? = null
                when (parcel.readInt()) {
                    0 -> likeCount = null
                    else -> {
                        likeCount = parcel.readInt()
                    }
                }

                var disLikeCount: Int? = null
                when (parcel.readInt()) {
                    0 -> disLikeCount = null
                    else -> {
                        disLikeCount = parcel.readInt()
                    }
                }

                val type: String? = parcel.readString()
                var isNum: Boolean? = null
                when (parcel.readInt()) {
                    0 -> isNum = null
                    else -> {
                        isNum = parcel.readInt() != 0
                    }
                }

                var tips: ArrayList<Tip>?=null
                when (parcel.readInt()) {
                    0 -> tips = null
                    else -> {
                        val tipsSize = parcel.readInt()
                        tips = ArrayList<Tip>(tipsSize)
                        for (index in 0 until tipsSize) {
                            tips.add(
                              Tip.CREATOR.createFromParcel(
                                  parcel
                              )
                            )
                        }
                    }
                }

                // These four values are read without flags because writeToParcel always wrote
                // them.
                val vote = parcel.readInt()
                val score = parcel.readFloat()
                val isLastElement = parcel.readInt() != 0
                val isFirstElement = parcel.readInt() != 0

                // Named arguments keep each read value bound to the right parameter, even though
                // many of them share the same type.
                return SavedQuestionListData(
                    client = client,
                    createdOn = createdOn,
                    data = data,
                    entity = entity,
                    globalConcepts = globalConcepts,
                    id = id,
                    isAttempted = isAttempted,
                    lang = lang,
                    languages = languages,
                    qid = qid,
                    sid = sid,
                    title = title,
                    updatedOn = updatedOn,
                    likeCount = likeCount,
                    disLikeCount = disLikeCount,
                    type = type,
                    isNum = isNum,
                    tips = tips,
                    vote = vote,
                    score = score,
                    isLastElement = isLastElement,
                    isFirstElement = isFirstElement,
                )
            }

            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays of this type.
            override fun newArray(size: Int): Array<SavedQuestionListData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
