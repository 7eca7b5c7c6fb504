/*
 * One goal category tag, read from JSON and parcelable.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Gson reads id from the JSON key _id.
 */
@Parcelize
data class GoalCategoryTag (
        @SerializedName("_id")
        val id:String,
        val title:String
) : Parcelable
