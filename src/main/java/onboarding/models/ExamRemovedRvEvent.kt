package onboarding.models

import com.dornerio.tbapp.models.onboarding.SuperGroupInfo

/**
 * Position defaults to 0, unlike the added event's default of 1.
 */
data class ExamRemovedRvEvent(
    var examId: String,
    var examName: String,
    var imgUrl: String,
    var superGroupId: List<SuperGroupInfo>?,
    var position: Int = 0,
    var isState: Boolean,
    var isEnrolled: Boolean
) {

}
