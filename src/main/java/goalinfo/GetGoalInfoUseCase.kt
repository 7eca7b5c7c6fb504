/*
 * Fetches a goal page through the repository and maps it into a GoalMeta, returning null rather
 * than throwing when the fetch or the mapping fails; the title falls back to an empty string.
 */
package goalinfo

import goal.GoalMeta
import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem

class GetGoalInfoUseCase(private val repo: GoalSubscriptionPageRepo) {
    suspend fun getGoalInfo(slug: String?, lang: String?): GoalMeta? {
        val res = try {
            repo.getGoalPage(slug, lang)
        } catch (ex: Exception) {
            return null
        }

        return try {
            // A curriculum item is built only when the goal properties carry a PDF URL; otherwise
            // currPdf is null.
            val currentCurriculum = if (res.data.goal.goalProperties?.currPdf?.url != null) {
                val name = if (!res.data.goal.goalProperties?.currPdf?.name.isNullOrEmpty()) {
                    res.data.goal.goalProperties?.currPdf?.name
                } else {
                    res.data.goal.goalProperties?.title
                }
                SuperCurriculumItem(
                    currPdf = res.data.goal.currPdf
                )
            } else {
                null
            }

            // Keeps only partners whose plan is payIn3; null when properties or partners are
            // absent.
            val payIn3Partners = res.data.goal.goalProperties?.allowedPaymentPartners?.filter { it.plan == "payIn3" }
            GoalMeta(
                goalId = res.data.goal.goalId,
                goalTitle = res.data.goal.goalProperties?.title ?: "",
                pitchNumbers = res.data.goal.goalProperties?.pitchNumbers,
                faqs = res.data.goal.goalProperties?.faqs,
                goalIcon = res.data.goal.goalProperties?.icon,
                currPdf = currentCurriculum,
                payIn3Partner = payIn3Partners
            )
        } catch (ex: Exception) {
            null
        }
    }
}
