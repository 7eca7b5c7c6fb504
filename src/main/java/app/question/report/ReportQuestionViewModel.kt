/*
 * Backs a report-question screen. It loads a module type's report options into reportResult and
 * keeps the chosen englishValue strings in selectedOptions, which the ReportOptionListener methods
 * change. It then posts the report through ASMTestRepo. A screenshot upload stores its URL in
 * imageUrl, and the next postMireLin sends that URL, so the upload must finish before posting for
 * the image to be included. Fetch and post report Loading, Success or Error through LiveData,
 * while the upload only logs failures.
 */
package app.question.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.analytics.RemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.tests.asm.customClasses.ReportQuestionData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ASMTestRepo
import kotlinx.coroutines.launch
import listeners.ReportOptionListener

class ReportQuestionViewModel : ViewModel(), ReportOptionListener {

    val repository = ASMTestRepo()

    /**
     * Both fetchReportOptions and getReportQuestionData write here, so whichever ran last decides
     * whether observers see the option list or the repository's response to a selection.
     */
    val reportResult = MutableLiveData<RequestResult<Any?>>()

    /**
     * Set by fetchReportOptions and getReportQuestionData, and reused by selectSingleOption when
     * it queries the repository.
     */
    var moduleType: String = ""

    /**
     * Its size sets how many "|"-separated entries getSelectedOptionsText and joinOptions produce.
     */
    val selectedOptions = MutableLiveData<MutableList<String>>()
    val postResult = MutableLiveData<RequestResult<Any?>>()
    /**
     * Stays empty until postScreenshot succeeds, and a failed upload leaves the earlier value.
     */
    var imageUrl = ""
        private set

    /**
     * Queries the repository for the tapped option, then replaces the selection with one entry.
     * With ["Typo"] selected, tapping Typo again gives [""], and tapping Wrong answer gives
     * ["Wrong answer"].
     */
    override fun selectSingleOption(data: ReportQuestionData) {
        getReportQuestionData(data, moduleType)
        val hashSet = mutableListOf<String>()
        val selectedOption = selectedOptions.value?.get(0) ?: ""
        if (selectedOption == data.englishValue) {
            hashSet.add("")
        } else {
            hashSet.add(data.englishValue)
        }
        selectedOptions.value = hashSet
    }

    override fun toggleOption(optionValue: String) {
        if (selectedOptions.value?.contains(optionValue) == true) {
            selectedOptions.value?.remove(optionValue)
            // Reassigning the same list makes LiveData notify observers, which the in-place remove
            // alone does not.
            selectedOptions.value = selectedOptions.value
        } else {
            // Adds in place to the current list, or starts a new one when nothing has been
            // selected yet.
            val hashSet = selectedOptions.value ?: mutableListOf<String>()
            hashSet.add(optionValue)
            selectedOptions.value = hashSet
        }
    }

    /**
     * Loads the report options of the module type into reportResult. They come from the remote
     * config's report_question_issues_list: a JSON object keyed by module type, each a list of
     * options (englishValue and its translations). The last option is marked so its row draws no
     * divider; an empty config gives an empty list.
     */
    fun fetchReportOptions(moduleType: String) {
        this.moduleType = moduleType
        reportResult.value = RequestResult.Loading("")
        try {
            val json = RemoteConfig.getInstance().getReportQuestionIssuesList()
            val type = object : TypeToken<Map<String, List<ReportQuestionData>>>() {}.type
            val byModule: Map<String, List<ReportQuestionData>>? =
                if (json.isNullOrEmpty()) null else Gson().fromJson(json, type)
            val options = byModule?.get(moduleType).orEmpty()
            options.lastOrNull()?.isLastOption = true
            reportResult.value = RequestResult.Success(options)
        } catch (e: Exception) {
            reportResult.value = RequestResult.Error(e)
        }
    }

    fun getReportQuestionData(reportQuestionData: ReportQuestionData, moduleType: String) {
        viewModelScope.launch {
            try {
                reportResult.value = RequestResult.Loading("")
                this@ReportQuestionViewModel.moduleType = moduleType
                val response = repository.getReportQuestionData(reportQuestionData, moduleType)
                reportResult.value = RequestResult.Success(response)
            } catch (ex: Exception) {
                ex.printStackTrace()
                reportResult.value = RequestResult.Error(ex)
            }
        }
    }

    fun getSelectedOptionsText(): String {
        var text = ""
        selectedOptions.value?.forEach { text = text + it + "|" }
        // Drops the trailing "|". With no selection, text is "" and stays "". For
        // example, "a" and "b" give "a|b|", which becomes "a|b".
        return text.removeSuffix("|")
    }

    fun postMireLin(
        questionId: String,
        value: String,
        language: String,
        testId: String,
        type: String,
        position: Int
    ) {
        viewModelScope.launch {
            try {
                postResult.value = RequestResult.Loading("")
                // Sends the joined selections and one copy of value per selection: options a and b
                // with value "x" give "a|b" and "x|x". The imageUrl sent is whatever the last
                // finished upload stored.
                val response = repository.postMireLin(
                    getSelectedOptionsText(),
                    language, questionId, joinOptions(value), testId, type, imageUrl, position
                )
                postResult.value = RequestResult.Success(response)
            } catch (ex: Exception) {
                ex.printStackTrace()
                postResult.value = RequestResult.Error(ex)
            }
        }
    }

    // One copy of value per selected option, separated by "|"
    private fun joinOptions(value: String): String {
        var text = ""
        selectedOptions.value?.forEach { _ -> text = text + value + "|" }
        // This has the same trailing-separator trim as getSelectedOptionsText and the same empty
        // result when nothing is selected.
        return text.removeSuffix("|")
    }

    fun postScreenshot(imagePath: String) {
        viewModelScope.launch {
            try {
                val imagePart = ImageUtils.createImagePart(imagePath)
                val response = repository.postScreenshot(imagePart)
                applyUploadResponse(response)
            } catch (ex: Exception) {
                // Errors are only printed, so observers are never told that the upload failed.
                ex.printStackTrace()
            }
        }
    }

    private fun applyUploadResponse(response: UploadImageResponse) {
        imageUrl = response.imageUrl.url
    }
}
