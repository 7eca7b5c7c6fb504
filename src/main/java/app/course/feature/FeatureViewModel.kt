/*
 * Exposes a Feature's name, description and icon value as read-only properties, read once at
 * construction.
 */
package app.course.feature

import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.course.Feature

class FeatureViewModel(item: Feature) : ViewModel() {

    private val feature: Feature = item
    val name: String = feature.name
    val description: String = feature.description
    val iconPath: Int = feature.iconPath
}
