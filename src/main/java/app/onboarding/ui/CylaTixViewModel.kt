/*
 * Holds the onboarding target-selection state and loads exam data through OnboardingRepo. Each
 * load posts Loading, then Success or Error, to its own LiveData. The loads run in viewModelScope,
 * so they are cancelled when the ViewModel is cleared. getHeaderData replaces targetGroupItems and
 * targetCategory. addCategoryToMain, selectFirstCategory and removeMoreCategory read and edit
 * those values in place. Until a header load succeeds, these helpers work on the empty default
 * lists.
 */
package app.onboarding.ui

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding2.OnboardingRepo
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.models.onboarding.models.TargetGroupItemsViewType
import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ExamSelectionRepo
import kotlinx.coroutines.launch

class CylaTixViewModel(private val resources: Resources) : ViewModel() {

    val repository = OnboardingRepo(resources)

    private val examCategoryRepository = ExamSelectionRepo()

    val allTargetsResult = MutableLiveData<RequestResult<Any>>()
    val targetsByGroupResult = MutableLiveData<RequestResult<Any>>()
    val headerResult = MutableLiveData<RequestResult<Any>>()
    /**
     * getHeaderData replaces this object as a whole, while the category helpers change its two
     * lists in place.
     */
    var targetGroupItems = TargetGroupItemsViewType(ArrayList(), ArrayList())
    var targetCategory: TargetSuperGroup.Data.TargetCategory? = null
    /**
     * Starts with a selected default item instead of null, so an observer gets a value as soon as
     * it subscribes.
     */
    val selectedCategoryItem = MutableLiveData(TargetCategoryItem(isSelected = true))
    val clickedCategoryItem = MutableLiveData<TargetCategoryItem>()

    /**
     * Skips the item if an equal one is already present. Otherwise it inserts the item just before
     * the last entry, so the current last entry stays last: [A, B, X] plus C gives [A, B, C, X].
     * On an empty list the index is -1, and add throws IndexOutOfBoundsException.
     */
    fun addCategoryToMain(categoryItem: TargetCategoryItem) {
        if (!targetGroupItems.mainCategory.contains(categoryItem)) {
            targetGroupItems.mainCategory.add(targetGroupItems.mainCategory.size - 1, categoryItem)
        }
    }

    /**
     * Does nothing on an empty list and keeps the previous selection.
     */
    fun selectFirstCategory() {
        if (targetGroupItems.mainCategory.size > 0) {
            selectedCategoryItem.value = targetGroupItems.mainCategory[0]
        }
    }

    fun getAllTargets(examCategory: OnboardingCategoryClickedEvent) {
        viewModelScope.launch {
            try {
                // Loading is set inside the coroutine, which runs on the main dispatcher, so
                // assigning value directly is allowed here.
                allTargetsResult.value = RequestResult.Loading("Loading")
                val response = repository.getCategoryExamsResponse(examCategory)
                allTargetsResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                allTargetsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getHeaderData(tsgId: String, type: OnboardingCategoryClickedEvent.Companion.ExamType) {
        viewModelScope.launch {
            try {
                headerResult.value = RequestResult.Loading("Loading")
                val data = repository.getCategoryHeader(tsgId, type)
                // A null targetGroupData keeps the previous lists, but targetCategory below is
                // overwritten even when it is null.
                data.targetGroupData?.let { targetGroupItems = it }
                targetCategory = data.targetSupergroupDetails
                // Only data.items is published; the group lists and category are handed over
                // through the fields set above.
                headerResult.value = RequestResult.Success(data.items)
            } catch (e: Exception) {
                e.printStackTrace()
                headerResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getTargetsByGroup(
        item: TargetCategoryItem?,
        superGroupID: String,
        superGroupName: String,
        type: OnboardingCategoryClickedEvent.Companion.ExamType?,
    ) {
        viewModelScope.launch {
            try {
                targetsByGroupResult.value = RequestResult.Loading("Loading")
                val list =
                    repository.getTargetsByGroup(item, superGroupID, superGroupName, type)
                // The repository result is published unchanged; the item and type passed in may be
                // null.
                targetsByGroupResult.value = RequestResult.Success(list)
            } catch (e: Exception) {
                e.printStackTrace()
                targetsByGroupResult.value = RequestResult.Error(e)
            }
        }
    }

    fun removeMoreCategory(categoryItem: TargetCategoryItem) {
        if (targetGroupItems.moreCategory.contains(categoryItem)) {
            // remove takes out the first element that is equal to categoryItem.
            targetGroupItems.moreCategory.remove(categoryItem)
            // Once every extra category has been taken out, the trailing entry of mainCategory is
            // dropped; calling this again while moreCategory is empty changes nothing.
            if (targetGroupItems.moreCategory.size == 0 && targetGroupItems.mainCategory.isNotEmpty()) {
                targetGroupItems.mainCategory.removeAt(targetGroupItems.mainCategory.size - 1)
            }
        }
    }
}
