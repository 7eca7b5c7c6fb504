package com.dornerio.tbapp.models.galveVan.bundle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Opens a subject's study page: which subject, the tab it starts on and, when set, the only screen
 * it shows.
 */
@Keep
@Parcelize
data class SubjectPageBundle(
    var subjectId: String = "",
    var defaultScreen: String = "",
    var parentType: String = "",
    var examName: String = "",
    var singleScreen: Int? = null
) : Parcelable {
    /** The study group the subject was opened from; its title heads the page. Not parcelled. */
    @IgnoredOnParcel
    var galveVanGroup: GroupBundle? = null
}
