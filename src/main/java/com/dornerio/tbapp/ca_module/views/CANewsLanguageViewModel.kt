package com.dornerio.tbapp.ca_module.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.BookmarksRepository
import com.dornerio.tbapp.repo.repositories.DailyNewsRepo
import com.dornerio.tbapp.repo.repositories.QuizRepository
import kotlinx.coroutines.launch

/**
 * The languages current-affairs news comes in, for the language picker: Loading, then Success
 * with the CANotesLanguages response, or Error.
 */
class CANewsLanguageViewModel(
    private val dailyNewsRepo: DailyNewsRepo,
    private val bookmarksRepository: BookmarksRepository,
    private val quizRepository: QuizRepository
) : ViewModel() {

    private val languagesResult = MutableLiveData<RequestResult<Any>>()

    /** The language the picker opened with. */
    var selectedLanguage = ""
        private set

    fun getLanguagesResult(): LiveData<RequestResult<Any>> = languagesResult

    /** Shows the picker as loading until fetchLanguages answers. */
    fun initialize() {
        languagesResult.value = RequestResult.Loading("")
    }

    fun fetchLanguages(selectedLanguage: String) {
        this.selectedLanguage = selectedLanguage
        viewModelScope.launch {
            try {
                languagesResult.value = RequestResult.Success(dailyNewsRepo.fetchLanguages())
            } catch (e: Exception) {
                languagesResult.value = RequestResult.Error(e)
            }
        }
    }
}
