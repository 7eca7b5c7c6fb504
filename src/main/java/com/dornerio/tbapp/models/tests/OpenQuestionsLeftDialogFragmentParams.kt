/*
 * Parcelable arguments for a dialog about questions left: the count as text, module name and
 * module type.
 */
package com.dornerio.tbapp.models.tests

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpenQuestionsLeftDialogFragmentParams(
        val questionsLeft : String,
        val moduleName : String,
        val moduleType : String) : Parcelable
