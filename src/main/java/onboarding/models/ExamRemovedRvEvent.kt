/*
 * Carries a removed exam's details and super groups, with its position defaulting to 0.
 */
package onboarding.models

import com.dornerio.tbapp.models.onboarding.SuperGroupInfo

data class ExamRemovedEvent(
    var examId: String,
    var examName: String,
    var imgUrl: String,
    var superGroups: List<SuperGroupInfo>?,
    var position: Int = 0,
    var isState: Boolean,
    var isEnrolled: Boolean
) {

}
