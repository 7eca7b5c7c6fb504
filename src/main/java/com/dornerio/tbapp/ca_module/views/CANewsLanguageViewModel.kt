package com.dornerio.tbapp.ca_module.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.currentAffair.NewsCard
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.Resource
import com.dornerio.tbapp.repo.repositories.BookmarksRepository
import com.dornerio.tbapp.repo.repositories.DailyNewsRepo
import com.dornerio.tbapp.repo.repositories.QuizRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * Current-affairs news for one day and language, as the news cards screen and its language picker
 * use it: the day's cards (cached, refreshed from the server as DailyNewsRepo decides), whether the
 * chosen language lacks a translation for some card, bookmark changes, and the languages news
 * comes in (Loading, then Success with the CANotesLanguages response, or Error).
 */
class CANewsLanguageViewModel(
    private val dailyNewsRepo: DailyNewsRepo = DailyNewsRepo(),
    private val bookmarksRepository: BookmarksRepository = BookmarksRepository(),
    private val quizRepository: QuizRepository = QuizRepository()
) : ViewModel() {

    private val languagesResult = MutableLiveData<RequestResult<Any>>()
    private val newsResults = MediatorLiveData<Resource<List<NewsCard>?>>()
    private var newsSource: LiveData<Resource<List<NewsCard>?>>? = null
    private val translationUnavailable = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    /** The language the screen shows news in (or the picker opened with). */
    var selectedLanguage = ""
        private set

    fun getLanguagesResult(): LiveData<RequestResult<Any>> = languagesResult

    fun getNewsResults(): LiveData<Resource<List<NewsCard>?>> = newsResults

    /** True once loaded cards of the selected language include one without its translation. */
    fun getTranslationUnavailable(): LiveData<Boolean> = translationUnavailable

    /** The card shown has no translation in the chosen language (the adapter reports it). */
    fun onTranslationUnavailable() {
        translationUnavailable.value = true
    }

    fun setLanguage(language: String) {
        selectedLanguage = language
    }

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

    /** Loads the cards of date in language; the newest load replaces the one observed before. */
    fun fetchNews(date: String, language: String, forceRefresh: Boolean) {
        selectedLanguage = language
        translationUnavailable.value = false
        newsSource?.let { newsResults.removeSource(it) }
        val source = dailyNewsRepo.getDailyNews(date, language, forceRefresh)
        newsSource = source
        newsResults.addSource(source) { resource ->
            newsResults.value = resource
            if (resource?.status == Resource.Status.SUCCESS &&
                resource.data?.any { !it.translationAvailable } == true
            ) {
                translationUnavailable.value = true
            }
        }
    }

    /** Posts the bookmark change in the background; a failed post is only printed. */
    fun updateBookmark(noteId: String, bookmarked: Boolean) {
        disposables.add(
            bookmarksRepository.bookmarkNews(noteId, bookmarked)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { it.printStackTrace() })
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
