/*
 * Declares a kept callback reporting a view-more click with its item position.
 */
package com.dornerio.tbapp.base_study_module.ui.components.title

import androidx.annotation.Keep

@Keep
interface StudyLandingScreenTitleListener {
    fun onViewMoreClicked(position: Int)
}
