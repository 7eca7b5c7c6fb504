/*
 * Sums the count of every feature item whose type is Live Class, Video or Doubt Class, treating a
 * missing count as zero.
 */
package app.goal.usecases

import com.dornerio.tbapp.models.testbookSelect.response.FeaturesItem

class ClassFeatureCounter {
    fun countClassFeatures( classFeatureItems: List<FeaturesItem>): Int {
        var classes = 0
        classFeatureItems.forEach {
            if (it.type == "Live Class" || it.type == "Video" || it.type == "Doubt Class") {
                classes += (it.count?.toInt() ?: 0)
            }
        }
        return classes
    }
}
