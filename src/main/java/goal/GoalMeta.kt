package goal

import com.dornerio.tbapp.models.misc.ProductPitchesNumber
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.goalpage.PaymentPartnerInfo

/**
 * What the pitch and educator screens show of a goal, taken from its goal page
 * (GetGoalInfoUseCase): id, title, pitch numbers, FAQs, icon, curriculum PDF and pay-in-3 partners.
 */
data class GoalMeta(
    val goalId: String,
    val goalTitle: String,
    val pitchNumbers: List<ProductPitchesNumber>? = null,
    val faqs: List<FaqItem>? = null,
    val goalIcon: String? = null,
    val currPdf: SuperCurriculumItem? = null,
    val payIn3Partner: List<PaymentPartnerInfo>? = null
)
