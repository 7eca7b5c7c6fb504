/*
 * Suspend function object that ignores its scope argument and returns the view model's
 * possibly-null masterclass details.
 */
package app.lessons2

import com.dornerio.tbapp.models.masterclassmodule.mcDetails.SeriesDetailsModel
import kotlinx.coroutines.CoroutineScope

internal class PromotionDetailsFetchSuspend(private val container: LessonsExploreViewModel) :
    suspend (CoroutineScope) -> SeriesDetailsModel? {
    override suspend fun invoke(scope: CoroutineScope): SeriesDetailsModel? {
        return container.getMasterclassDetails()
    }
}
