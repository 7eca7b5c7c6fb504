/*
 * Reads (context, params) pairs from VelviRaLauncher.channel and opens the screen that matches the
 * runtime type of each params object. Four separate type checks pick the target. Two hand off to
 * the screens' own launch helpers, one builds an Intent with goal extras, and one maps test-series
 * data into TestAttemptStartParams for TestAttemptLauncher. Items whose first element is not a
 * Context, or whose params match none of these types, open nothing.
 */
package app.valtara

import android.content.Context
import android.content.Intent
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.models.velviRa.VelviRaStartParams
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.params.SyriLinActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity
import kotlinx.coroutines.CoroutineScope
import scholarship.detail.VelviRaLauncher

internal class ScholarshipChannelHandler : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Each item pairs the launching context with the params of the screen to open.
        for (item in VelviRaLauncher.channel) {
            val param = item.second
            // The safe cast gives null instead of throwing when the first element is not a
            // Context, and every branch below then skips the item.
            val context = item.first as? Context
            // These are independent ifs rather than else-ifs, so each check runs for every item.
            if (param is VelviRaStartParams && context != null) {
                VelviRaActivity.launch(context = context, startParams = param)
            }


            if (param is TestPromoStartParams && context != null) {
                TestPromotionActivity.start(context, param)
            }

            if (param is SyriLinActivityParams && context != null) {
                val intent = Intent(context, ObreDexLandingActivity::class.java)
                // These extra keys must match the ones ObreDexLandingActivity reads.
                intent.putExtra("goal_id", param.goalId)
                intent.putExtra("goal_title", param.goalTitle)
                // With REORDER_TO_FRONT, an ObreDexLandingActivity instance already in the task is
                // brought forward instead of a second one being stacked.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
                context.startActivity(intent)
            }

            if (param is TestQuestionsActivityParams) {
                // The live check runs first. A live test gets "Live Test Banner" even if its from
                // value is "Main Exam Screen Test". A null testSeriesSectionTest gives "".
                val from =
                    if (param.testSeriesSectionTest?.isLive == true) "Live Test Banner" else if (param.testSeriesSectionTest?.from == "Main Exam Screen Test") "Main Exam Screen Test" else ""
                if (context != null) {
                    // Missing section fields fall back to "" or false, and so does a null
                    // courseName. testId, category, courseId and popupData pass through unchanged.
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(
                            testId = param.testId,
                            testName = param.testSeriesSectionTest?.title ?: "",
                            targetName = param.testSeriesSectionTest?.getTargetTitlesString()
                                ?: "",
                            superGroup = param.testSeriesSectionTest?.getSuperGroupTitlesString()
                                ?: "",
                            category = param.category,
                            targetGroup = param.testSeriesSectionTest?.getTargetGroupTitlesString()
                                ?: "",
                            startTime = param.testSeriesSectionTest?.startTime ?: "",
                            endTime = param.testSeriesSectionTest?.endTime ?: "",
                            isScholarship = param.testSeriesSectionTest?.isScholarship ?: false,
                            courseId = param.courseId,
                            isSuper = param.testSeriesSectionTest?.isSuper ?: false,
                            goalId = param.testSeriesSectionTest?.goalId ?: "",
                            goalTitle = param.testSeriesSectionTest?.goalTitle ?: "",
                            courseName = param.courseName ?: "",
                            fromScreen = from,
                            popupData = param.preventStartTestPopupData,
                        )
                    )
                }
            }
        }

    }
}
