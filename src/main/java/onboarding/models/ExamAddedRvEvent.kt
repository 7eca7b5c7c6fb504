/*
 * Carries an added exam's details and super groups, with its position defaulting to 1.
 */
package onboarding.models

import com.dornerio.tbapp.models.onboarding.SuperGroupInfo

data class ExamAddedEvent(
    var examId: String,
    var examName: String,
    var imgUrl: String,
    var superGroups: List<SuperGroupInfo>?,
    var position: Int = 1,
    var isState: Boolean,
    var isEnrolled: Boolean
) {
    companion object
}
