package app.valtara

import android.content.Context
import app.zaldazo.ZaldaZo
import com.dornerio.tbapp.android.current_affairs.CurrentAffairsActivity
import com.dornerio.tbapp.android.current_affairs.CurrentAffairsStartBundleWrapper
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.CABundle
import kotlinx.coroutines.CoroutineScope

/**
 * Drains [ZaldaZo.channel] (the news feed's daily-quiz card) and opens the current affairs screen
 * on its quizzes tab, starting the quiz of the card's day; an empty or unreadable date leaves the
 * day unset.
 */
internal class ZaldaZoChannelCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((ctx, payload) in ZaldaZo.channel) {
            val context = ctx as? Context ?: continue
            val bundle = payload as? CABundle ?: continue
            val start = CurrentAffairsStartBundleWrapper()
            start.startTab = CurrentAffairsActivity.QUIZZES_TAB
            start.shouldStartQuiz = true
            // Parsed as the news feed parses its dates (NewsCardsFragment.updateDateHeader).
            start.date = DateUtils2.parseShortDate(bundle.date.replace("-", "/"))
            CurrentAffairsActivity.start(context, start)
        }
    }
}
