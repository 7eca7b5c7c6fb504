/*
 * Loads bucket data for a test, lets the user change which sections of each bucket are selected,
 * and posts the buckets back. The fetched response lives in _response, and each edit method copies
 * its bucket list, swaps in a copy of one bucket whose section and selected lists come from the
 * isSelected flags, then publishes it. A second flow holds a section view of one bucket:
 * updateSectionsForBucket fills it, and updateSelectedSection only refreshes it. A successful post
 * is reported through postSuccessLiveData, while fetch and post errors go into the screen state.
 */
package garlelin.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bucket.MyBucket
import app.bucket.SectionsData
import app.garlelin.usecase.BucketInfoUseCase
import app.garlelin.usecase.PostBucketInfoUseCase
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.bucket.response.BucketInfoResponse as PreInstructionScreenUiState
import garlelin.models.states.SectionsUiState

class GarleLinViewModel constructor(
    val getBucketInfoUseCase: BucketInfoUseCase,
    val postBucketInfoUseCase: PostBucketInfoUseCase
) : ViewModel() {
    /**
     * Holds the whole fetched response, with its buckets, loading flag and errors; the edit
     * methods below write to it, and the post reads it.
     */
    private val _response = MutableStateFlow(PreInstructionScreenUiState())
    val screenStateFlow: StateFlow<PreInstructionScreenUiState> = _response
    /**
     * Starts as an empty SectionsUiState instead of null, so the it?.copy in updateSelectedSection
     * has a value to copy before any bucket is opened.
     */
    private val _currentSectionsUiState= MutableStateFlow<SectionsUiState?>(SectionsUiState())
    var sectionsFlow: StateFlow<SectionsUiState?> = _currentSectionsUiState
        private set
    private var _postSuccessState=MutableStateFlow(false)
    /**
     * Set to true only when a post succeeds; a failed post is reported through postError in the
     * screen state instead.
     */
    val postSuccessLiveData=MutableLiveData<Boolean>()

    fun getGarleLinData(testId: String,duration: Int){
        viewModelScope.launch {
            getBucketInfoUseCase.fetchBucketInfo(testId,duration)
                .collect(GarleLinDataCollector())
        }
    }

    fun updateSectionsForBucket(bucketId: String) {
        // Expects a bucket with this id; if none matches, firstOrNull gives null and the cast to
        // MyBucket throws.
        val myBucket = _response.value.buckets.firstOrNull {
            (it as MyBucket).bucketId == bucketId
        } as MyBucket
        val sections: MutableList<SectionsData?> = myBucket.sectionDataList.toMutableList()
        val selectedSections = myBucket.selectedSectionsDataList.toMutableList()
        // Counts flags on the full section list, so a bucket with sections flagged true, false,
        // true opens with a count of 2.
        val selectedSectionsCount = sections.filter { it?.isSelected == true }.size
        _currentSectionsUiState.value= SectionsUiState(
            sectionDataList = sections,
            selectedSectionDataList = selectedSections,
            bucketId = bucketId,
            bucketName = myBucket.bucketName,
            maxSelectableSections = myBucket.maxSelectableSections,
            perSectionTestTime = myBucket.perSectionTime,
            selectedSectionsCount = selectedSectionsCount
        )
    }

    // Rebuilds the selected sections list of a bucket from its section flags
    fun updateBucketSections(bucketId: String) {
        val buckets = _response.value.buckets.toMutableList()
        // indexOfFirst gives -1 when no bucket matches, so the next line throws rather than
        // skipping the update.
        val index = buckets.indexOfFirst { it!!.bucketId == bucketId }

        val myBucket = buckets[index] as MyBucket
        val sections = myBucket.sectionDataList.toMutableList()
        val selectedSections = sections.filter { it?.isSelected == true }.toMutableList()

        // The selected list is rebuilt from the flags, so it matches whatever isSelected values
        // the sections hold at this call.
        val updatedMyBucket = myBucket.copy(sectionDataList = sections, selectedSectionsDataList = selectedSections)
        buckets[index] = updatedMyBucket

        _response.update {
            it.copy(buckets = buckets)
        }
    }

    // Selects or clears the first section of a bucket and stores the optional bucket flag
    fun setBucketFirstSectionSelected(bucketId: String, isEnable: Boolean) {
        val buckets = _response.value.buckets.toMutableList()
        val index = buckets.indexOfFirst { it!!.bucketId == bucketId }
        val myBucket = buckets[index] as MyBucket
        val sections = myBucket.sectionDataList.toMutableList()
        // Needs at least one section in the bucket, since index 0 is read directly.
        sections[0]?.isSelected = isEnable
        val selectedSections = sections.filter { it?.isSelected == true }.toMutableList()
        val updatedBucket = myBucket.copy(
            sectionDataList = sections,
            selectedSectionsDataList = selectedSections,
            isOptionalBucketChecked = isEnable
        )
        buckets[index] = updatedBucket
        _response.update {
            it.copy(buckets = buckets)
        }
    }

    fun updateSelectedSection(selectedSectionData: SectionsData, bucketId: String) {
        val myBucket = _response.value.buckets.firstOrNull {
            (it as MyBucket).bucketId == bucketId
        } as MyBucket
        // The incoming section is matched by id, which must exist in the bucket or copy[-1]
        // throws.
        val index = myBucket.sectionDataList.indexOfFirst { it?.id == selectedSectionData.id }
        val copy = myBucket.sectionDataList.toMutableList()
        copy[index] = selectedSectionData
        val bucket = myBucket.copy(sectionDataList = copy)
        val selectedSections = copy.filter {
            it?.isSelected == true
        }
        val selectedSectionsCount = selectedSections.size
        _currentSectionsUiState.update {
            // Only the sections, bucket name and count are replaced here; selectedSectionDataList
            // and the limits keep the values set by updateSectionsForBucket, and a null state
            // stays null.
            it?.copy(sectionDataList = copy, bucketId = bucketId, bucketName = myBucket.bucketName, selectedSectionsCount = selectedSectionsCount)
        }
        // Reads the bucket list again and finds the bucket by id, then replaces it with the copy
        // that holds the new section.
        val buckets = _response.value.buckets.toMutableList()
        val indexOfBucket = buckets.indexOfFirst { it!!.bucketId==bucket.bucketId }
        buckets[indexOfBucket]=bucket
        _response.update {
            it.copy(buckets = buckets)
        }
    }

    fun postSelectedSectionsData(testId: String,duration: Int) {
        viewModelScope.launch {
            // Sends whatever buckets _response holds at launch, so selection edits made before
            // this call are included.
            postBucketInfoUseCase.postBucketInfo(testId, _response.value.buckets,duration)
                .collect(PostSectionsResultCollector())
        }
    }


    /**
     * Success replaces the whole screen state with the cast payload, while Error keeps the buckets
     * and clears isLoading; any other result is ignored.
     */
    private inner class GarleLinDataCollector : FlowCollector<RequestResult<Any?>> {
        override suspend fun emit(value: RequestResult<Any?>) {
            when (value) {
                is RequestResult.Success -> {
                    _response.value = value.data as PreInstructionScreenUiState
                }
                is RequestResult.Error -> {
                    _response.value = screenStateFlow.value.copy(isLoading = false, bucketError = value.error)
                }
                else -> {}
            }
        }
    }

    private inner class PostSectionsResultCollector : FlowCollector<RequestResult<Any?>> {
        override suspend fun emit(value: RequestResult<Any?>) {
            when (value) {
                is RequestResult.Success -> {
                    postSuccessLiveData.value = true
                }
                is RequestResult.Error -> {
                    // A post failure keeps the current buckets and selections, so they remain in
                    // place after the error.
                    _response.value = screenStateFlow.value.copy(isLoading = false, postError = value.error)
                }
                else -> {}
            }
        }
    }
}
