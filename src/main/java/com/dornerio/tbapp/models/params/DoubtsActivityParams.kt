/*
 * Groups a required doubts bundle and analysis information with an optional goal bundle, null by
 * default, and an isSuper flag, false by default.
 */
package com.dornerio.tbapp.models.params

import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation

class DoubtsActivityParams constructor(
    val doubtBundle: DoubtsBundle,
    val doubtAnalysisInformation: DoubtsOnAnalysisResultInformation,
    val doubtGoalBundle: DoubtGoalBundle? = null,
    val isSuper: Boolean = false
)
