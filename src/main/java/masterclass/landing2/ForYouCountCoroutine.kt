package masterclass.landing2

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that persists the "For You" session count incremented by one.
 */
internal class ForYouCountCoroutine(
    private val currentCount: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Writes count plus one with no read of the stored value, so two runs from the same count
        // store the same number.
        AppPrefs.dlcForYouSessionCount = currentCount + 1
    }
}
