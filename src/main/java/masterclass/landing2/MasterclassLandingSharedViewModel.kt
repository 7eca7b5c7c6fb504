/*
 * Holds shared state for the masterclass landing screen: the fetched grouping tags, a
 * search-filtered copy, the selected tag and an intro-visibility flag.
 * fetchAllMasterclassGroupings turns each successful result into tags and publishes them to
 * groupingsLiveData. It then filters with an empty query, so filteredGroupings mirrors the full
 * list. updateSearchQuery later narrows that copy, and since filtering reads groupingsLiveData it
 * finds nothing before a fetch has published. setGroupings keeps a separate plain list and
 * super-group id.
 */
package masterclass.landing2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.masterclass.remind.GetMasterclassGroupingsUseCase
import app.masterclass.schedule.MasterclassScheduleHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassGroupingTagLabel
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MasterclassLandingSharedViewModel(
	private val getMasterclassGroupingsUseCase: GetMasterclassGroupingsUseCase
) : ViewModel() {

	/**
	 * Set only by setGroupings and independent of groupingsLiveData, which fetches fill.
	 */
	var groupings: List<MasterclassGroupingTag>? = null
		private set
	var selectedSuperGroupId: String = ""
		private set

	val tagSelection = MutableLiveData<MasterclassGroupingTag>()

	private var _selectedGroupingTag = MutableLiveData<MasterclassGroupingTag?>()
	val selectedGroupingTag: LiveData<MasterclassGroupingTag?>
		get() = _selectedGroupingTag

	private val _groupingsLiveData = MutableLiveData<List<MasterclassGroupingTag>?>(listOf())
	val groupingsLiveData: LiveData<List<MasterclassGroupingTag>?>
		get() = _groupingsLiveData

	private var _filteredGroupings = MutableLiveData<List<MasterclassGroupingTag>?>(ArrayList())
	val filteredGroupings: LiveData<List<MasterclassGroupingTag>?>
		get() = _filteredGroupings

	private var _introVisible = MutableLiveData(false)
	val introVisible: LiveData<Boolean>
		get() = _introVisible

	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

	var searchQuery by mutableStateOf("")
		private set

	private var searchJob: Job? = null

	fun updateSearchQuery(input: String) {
		// withContext checks for cancellation when it returns, so a cancelled older search does
		// not publish its result over a newer one.
		searchJob?.cancel()
		searchJob = viewModelScope.launch {
			searchQuery = input.lowercase()
			filterGroupings(searchQuery)
		}
	}

	// Titles are compared in lower case; an empty query shows every grouping.
	private suspend fun filterGroupings(query: String) {
		// Observers briefly see an empty list while the filter runs.
		_filteredGroupings.value = ArrayList()
		val list = withContext(ioDispatcher) {
			if (query.isNotEmpty()) {
				// The query is already lowercased by updateSearchQuery, so "fit" keeps a grouping
				// titled "Fitness Basics".
				groupingsLiveData.value?.filter { grouping ->
					val title = grouping.title.lowercase()
					title.contains(query)
				}?.toMutableStateList() ?: SnapshotStateList()
			} else {
				// An empty query copies the full list, or gives an empty list when none was
				// published.
				groupingsLiveData.value?.toMutableStateList() ?: SnapshotStateList()
			}
		}

		_filteredGroupings.value = list
	}

    fun showForYouIntroduction() {
        _introVisible.value = true
    }

    fun fetchAllMasterclassGroupings() {
        viewModelScope.launch {
			try {
				// Every emission is handled, so any non-success result after a success clears the
				// list again.
				getMasterclassGroupingsUseCase(isGrouped = true).collect { groupings ->
					if (groupings is RequestResult.Success) {
						val items = groupings.data?.map { groupingItem ->
							val items = groupingItem.goals ?: emptyList()
							// Null goals are treated as an empty list before the primary goal is
							// picked.
							val primaryGoal = MasterclassScheduleHelper.pickPrimaryGoal(items)
							val label = MasterclassGroupingTagLabel(
								groupingItem.label?.title,
								groupingItem.label?.bgColor,
								groupingItem.label?.textColor,
								groupingItem.label?.darkBgColor,
								groupingItem.label?.darkTextColor,
							)

							// A missing title or id becomes an empty string, and every tag starts
							// unselected.
							MasterclassGroupingTag(
								groupingItem.title ?: "",
								groupingItem._id ?: "",
								isSelected = false,
								primaryGoal = primaryGoal,
								label = label
							)
						}
						_groupingsLiveData.value = items
						filterGroupings("")
					} else {
						_groupingsLiveData.value = listOf()
					}
				}
			} catch (e: Exception) {
				// Any failure during collection clears groupingsLiveData, but filteredGroupings
				// keeps its last value.
				e.printStackTrace()
				_groupingsLiveData.value = listOf()
			}
        }
    }

    fun getForYouTag(): MasterclassGroupingTag? {
        return groupingsLiveData.value?.find {
            // The match is case-sensitive and returns the first hit, or null before a fetch or
            // when nothing matches.
            it.title.contains("For You")
        }
    }

    fun selectGroupingTag(groupingTag: MasterclassGroupingTag) {
        tagSelection.value = groupingTag
        // tagSelection is publicly mutable, so it can later diverge from selectedGroupingTag.
        _selectedGroupingTag.value = groupingTag
    }

    suspend fun saveForYouIntroShownCount(count: Int) {
        // The preference write runs on the IO dispatcher, so callers can suspend from the main
        // thread.
        withContext(ioDispatcher) {
            AppPrefs.setDlcForYouIntroShownCount(count)
        }
    }

    suspend fun saveForYouTooltipShownCount(count: Int) {
        withContext(ioDispatcher) {
            AppPrefs.setDlcTooltipShownCount(count)
        }
    }

    fun setGroupings(newGroupings: List<MasterclassGroupingTag>?, selectedGroupTagID: String) {
        groupings = newGroupings
        selectedSuperGroupId = selectedGroupTagID
        // The list and id are stored even when no tag matches, in which case the previous
        // selection stays.
        val selectedGroup = newGroupings?.find {
            it.id == selectedGroupTagID
        }
        selectedGroup?.let {
            _selectedGroupingTag.value = it
        }
    }

    fun setSuperGroupId(superGroupID: String) {
        selectedSuperGroupId = superGroupID
    }
}
