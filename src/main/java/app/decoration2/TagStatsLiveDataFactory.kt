/*
 * Each invoke call returns a new MutableLiveData for lists of TagStats, with no value set yet.
 */
package app.decoration2

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import kotlin.jvm.functions.Function0

object TagStatsLiveDataFactory : Function0<MutableLiveData<List<TagStats>>> {
  override fun invoke() = MutableLiveData<List<TagStats>>()

}
