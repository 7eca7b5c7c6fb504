package com.dornerio.tbapp.models.galveVan.bundle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Opens the study lesson list; the list carries no parameters. */
@Keep
@Parcelize
class LessonBundle : Parcelable
