/*
 * Holds state shared by the fragments of the similar-doubt flow: the selected fragment and its
 * name, an exit request, the item list, and the current doubt's type and id. Each network call
 * first publishes Loading to its LiveData, then runs the repository call in viewModelScope and
 * publishes Success or Error, so observers see two values per call. The counts come straight from
 * SimilarDoubtsRepo. A successful review adds the current id to reviewedDoubtIds, which backs
 * isCurrentDoubtReviewed.
 */
package app.doubt.similar

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.doubts.FeedbackResponse
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.similarDoubts.TypeAndId
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.SimilarDoubtsRepo
import kotlinx.coroutines.launch

class SimilarDoubtSharedViewModel : ViewModel() {

    /**
     * Counts only selections with a non-empty name and a non-null fragment. Only resetState clears
     * it.
     */
    private var selectedFragmentCount = 0

    private var repository = SimilarDoubtsRepo()

    private val currentFragment = MutableLiveData<Fragment?>()
    val fragmentLiveData get() = currentFragment

    private val exitRequested = MutableLiveData<Boolean>()
    val exitRequestedLiveData get() = exitRequested

    private val fragmentName = MutableLiveData("")
    val fragmentNameLiveData get() = fragmentName

    val itemsLiveData = MutableLiveData<List<Any>>()
    val createDraftResult = MutableLiveData<RequestResult<Any?>>()

    val doubtAndSimilarResult = MutableLiveData<RequestResult<Any>>()
    private val showHeadings = MutableLiveData(false)

    val typeAndId = TypeAndId()

    var isReviewPosted: Boolean = false
    var exitAction = ""
    var doubtType: String = ""

    val reviewedDoubtIds = ArrayList<String>()

    val similarCount: Int
        get() = repository.doubtCount

    val fragmentCount: Int
        get() = selectedFragmentCount

    val totalCount: Int
        get() = repository.questionCount

    val isCurrentDoubtReviewed: Boolean get() = reviewedDoubtIds.contains(typeAndId.id)

    /**
     * Repeating the current name is ignored, while an empty name always publishes. Example:
     * select(f, "A") followed by select(f, "A") leaves the count at 1, and select(null, "") then
     * clears the fragment without counting.
     */
    fun selectFragment(fragment: Fragment?, name: String) {
        if (fragmentName.value != name || name == "") {
            if (name.isNotEmpty() && fragment != null)
                selectedFragmentCount++
            fragmentName.value = name
            currentFragment.value = fragment
        }
    }

    /**
     * Sets exitAction before publishing, so observers that read it on the change see "exit".
     */
    fun requestExit(requested: Boolean) {
        exitAction = "exit"
        exitRequested.value = requested
    }

    fun createDraftDoubt(postDoubtBody: PostDoubtBody) {
        createDraftResult.value = RequestResult.Loading("Posting")
        viewModelScope.launch {
            try {
                repository.createDraftDoubt(postDoubtBody).run {
                    createDraftResult.value = RequestResult.Success(this.data)
                }
            } catch (e: Exception) {
                createDraftResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getDoubtAndSimilarDoubt(doubt: String?, doubtId: String) {
        doubtAndSimilarResult.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                // A null doubt is sent as an empty string.
                repository.getDoubtAndSimilarDoubts(doubt.orEmpty(), doubtId).run {
                    doubtAndSimilarResult.value = RequestResult.Success(this)
                }
            } catch (e: Exception) {
                doubtAndSimilarResult.value = RequestResult.Error(e)
            }
        }
    }

    var draftText: String = ""

    val reviewResult = MutableLiveData<RequestResult<Any>>()
    var doubtId = ""
    /**
     * Reads doubtId and typeAndId when the request starts, so setTypeAndId and doubtId must be set
     * beforehand.
     */
    fun postReview(feedback: String) {
        reviewResult.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                repository.postReview(
                    doubtId = doubtId,
                    userId = typeAndId.type,
                    reason = typeAndId.id,
                    comment = feedback
                ).run {
                    // A response without success == true publishes an error.
                    if (this.success == true) {
                        reviewResult.value = RequestResult.Success(this)
                        isReviewPosted = true
                        // The id is read after the response arrives, so a setTypeAndId call made
                        // while the request ran marks that newer id instead.
                        reviewedDoubtIds.add(typeAndId.id)
                    } else {
                        reviewResult.value = RequestResult.Error(Exception("Review was not posted"))
                    }
                }
            } catch (e: Exception) {
                reviewResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Clears only these fields. LiveData values, typeAndId and reviewedDoubtIds are kept.
     */
    fun resetState() {
        isReviewPosted = false
        selectedFragmentCount = 0
        draftText = ""
        exitAction = ""
    }

    fun setDoubtGoalData(model: DoubtGoalBundle) {
        // Nothing is published for this call, so observers get no result or error from it.
        viewModelScope.launch { repository.setDoubtGoal(model) }
    }

    fun setTypeAndId(type: String, id: String) {
        typeAndId.id = id
        typeAndId.type = type
    }

}
