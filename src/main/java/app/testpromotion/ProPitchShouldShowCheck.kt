/*
 * Reads the quiz reattempt pitch flag from the shared remote config instance each time it is
 * invoked.
 */
package app.testpromotion

import com.dornerio.tbapp.analytics.AppRemoteConfig
import kotlinx.coroutines.CoroutineScope

class ProPitchShouldShowCheck : suspend (CoroutineScope) -> Boolean {
   override suspend fun invoke(scope: CoroutineScope): Boolean = AppRemoteConfig.getInstance().shouldShowQuizReattemptPitch()
}
