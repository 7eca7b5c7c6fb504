/*
 * Carries feedback context strings and a lesson flag between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so both must change together. Some fields have only
 * a getter or only a setter.
 */
package com.dornerio.tbapp.feedback.commonFeedback

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and toString cover all nine constructor properties, private
 * ones included.
 */
data class CommonFeedbackExtras(
    private var docId: String = "",
    private var collection: String = "",
    private var type: String = "",
    private var innerType: String = "",
    private var entityName: String = "",
    private var dialogHeading: String = "",
    private var screen: String = "",
    private var isFromLesson: Boolean = false,
    private var pid: String? = ""
) : Parcelable {
    /**
     * The seven strings are asserted non-null because writeToParcel writes them from non-null
     * fields; pid is read unasserted since it may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docId)
        parcel.writeString(collection)
        parcel.writeString(type)
        parcel.writeString(innerType)
        parcel.writeString(entityName)
        parcel.writeString(dialogHeading)
        parcel.writeString(screen)
        // The flag travels as 1 or 0; the constructor treats any non-zero value as true.
        parcel.writeInt(if (isFromLesson) 1 else 0)
        parcel.writeString(pid)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getDocId(): String {
        return docId
    }

    fun getCollection(): String {
        return collection
    }

    fun getDialogHeading(): String {
        return dialogHeading
    }

    fun getScreen(): String {
        return screen
    }

    fun getType(): String {
        return type
    }

    fun setCollection(collection: String) {
        this.collection = collection
    }

    fun setDocId(docId: String) {
        this.docId = docId
    }

    fun setScreen(screen: String) {
        this.screen = screen
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setFromLesson(isFromLesson: Boolean) {
        this.isFromLesson = isFromLesson
    }

    fun setEntityName(entityName: String) {
        this.entityName = entityName
    }

    fun getEntityName(): String {
        return entityName
    }

    fun setInnerType(type: String) {
        this.innerType = type
    }

    fun setPid(pid: String?) {
        this.pid = pid
    }

    fun getPid(): String? {
        return pid
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommonFeedbackExtras> {
            override fun createFromParcel(parcel: Parcel): CommonFeedbackExtras {
                return CommonFeedbackExtras(parcel)
            }

            override fun newArray(size: Int): Array<CommonFeedbackExtras?> {
                return arrayOfNulls(size)
            }
        }
    }
}
