/*
 * Runs a filter click as a suspending action: for the "classes" type it asks the view model's repo
 * for filtered results, tags them with the index, hands their course items to the list and
 * publishes success on tagStatsLoading; a throw at any step publishes an error instead.
 */
package app.decoration2

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope

class OnFilterClickedLambda(
  private val type: String,
  private val vm: SuperSelvoLiaViewModel,
  private val response: SyriLinResponse,
  private val stats: TagStats,
  private val index: Int?,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    try {
      // Any other type matches no branch and leaves tagStatsLoading untouched.
      when (type) {
        "classes" -> {
          val result = vm.repo.filterClassesClicked(response, stats)
          try {
            result.index = index
            vm.setItemList(result.enrolledCourseItemsList)
            vm.tagStatsLoading.postValue(RequestResult.Success(result))
          } catch (e: Exception) {
            vm.tagStatsLoading.value = RequestResult.Error(e)
          }
        }
      }
    } catch (e: Exception) {
      vm.tagStatsLoading.value = RequestResult.Error(e)
    }
  }

}
