package pyp.search.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.models.tests.pypSubmodule.Target.Target

/**
 * The previous-papers search rows: exams (Target) and tests are the same row when their ids match,
 * the no-result row when its query matches; contents compare by value.
 */
class SearchResultDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is Target && newItem is Target -> oldItem.id == newItem.id
        oldItem is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test &&
            newItem is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test -> oldItem.id == newItem.id
        oldItem is SearchQuery && newItem is SearchQuery -> oldItem.query == newItem.query
        else -> false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
