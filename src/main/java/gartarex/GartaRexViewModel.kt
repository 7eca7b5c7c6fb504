/*
 * Backs a chapter screen whose tabs each load through the repository. Every fetch method launches
 * a coroutine in viewModelScope, posts Loading to its LiveData, then posts Success with the
 * repository result or Error with the caught exception. Screens observe the LiveData objects
 * returned by the getters. The practiceMode flag is read when the practice and DrariRo fetches
 * run, so setPracticeMode has to be called before those fetches for the mode to apply. The
 * remaining accessors read the repository synchronously and post nothing.
 */
package gartarex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.galvevan.search.ChapterRepository
import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import com.dornerio.tbapp.models.galveVan.response.Chapter
import com.dornerio.tbapp.models.galveVan.response.Topic
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import app.practice.PracticeClickListener

/**
 * Because it implements PracticeClickListener, the view model can be handed to practice views as
 * their click handler, and a click reaches the screen through referrerFlagLiveData.
 */
class GartaRexViewModel(private val repository: ChapterRepository) : ViewModel(),
    PracticeClickListener {

    private var landingLiveData = MutableLiveData<RequestResult<Any>>()
    private var practiceLandingLiveData = MutableLiveData<RequestResult<Any>>()
    private var chapterDataLiveData = MutableLiveData<RequestResult<Any>>()
    private var practiceNotesLiveData = MutableLiveData<RequestResult<Any>>()
    private var drariRoLiveData = MutableLiveData<RequestResult<Any>>()
    private var lessonsLiveData = MutableLiveData<RequestResult<Any>>()
    private val attemptedLessonsLiveData = MutableLiveData<RequestResult<Any>>()
    private val topicsLiveData = MutableLiveData<RequestResult<Any>>()
    private val referrerFlagLiveData = MutableLiveData<Boolean>()

    private var selectedIndex: Int = 0
    /**
     * Defaults to false. It is passed to the practice and DrariRo repository calls and is not
     * reset by any fetch.
     */
    private var practiceMode: Boolean = false


    fun getChapterDataLiveData(): MutableLiveData<RequestResult<Any>> {
        return chapterDataLiveData
    }

    fun getChapterData(subjectId: String, chapterId: String) {
        viewModelScope.launch {
            // Loading is posted before the repository call so observers can show progress first.
            // viewModelScope runs on the main thread, which LiveData.value assignment requires.
            chapterDataLiveData.value =
                RequestResult.Loading("Loading...")
            try {


                val landingData =
                    repository.getChapter(
                        subjectId,
                        chapterId
                    )

                // On failure this LiveData gets no Error and keeps Loading as its last value.
                chapterDataLiveData.value = RequestResult.Success(landingData)


            } catch (e: Exception) {
                // Errors are reported on the landing screen data
                landingLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getLandingLiveData(): MutableLiveData<RequestResult<Any>> {
        return landingLiveData
    }

    fun getPracticeLandingLiveData(): MutableLiveData<RequestResult<Any>> {
        return practiceLandingLiveData
    }

    fun getAttemptedLessonsLiveData(): MutableLiveData<RequestResult<Any>> {
        return attemptedLessonsLiveData
    }


    fun getLandingScreenData(sectionRequest: SectionRequest, examName: String) {
        viewModelScope.launch {
            landingLiveData.value =
                RequestResult.Loading("Loading...")
            try {

                val landingData =
                    repository.getChapterPageLessonsTabData(
                        sectionRequest,
                        examName
                    )

                landingLiveData.value =
                    RequestResult.Success(landingData)

            } catch (e: Exception) {
                landingLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getAttemptedLessons() {
        viewModelScope.launch {
            // The Loading message here is empty, unlike the other fetches, which use "Loading...".
            attemptedLessonsLiveData.value =
                RequestResult.Loading("")
            try {
                val lessonsData = repository.getAttemptedLessons()

                attemptedLessonsLiveData.value =
                    RequestResult.Success(lessonsData)

            } catch (e: Exception) {
                attemptedLessonsLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getPracticeLandingScreenData(sectionRequest: SectionRequest) {
        viewModelScope.launch {
            practiceLandingLiveData.value =
                RequestResult.Loading("Loading...")
            try {

                // practiceMode is read inside the coroutine, so the value in effect when this line
                // runs is the one sent.
                val practiceBannerData =
                    repository.getChapterPagePracticeTabData(
                        sectionRequest,
                        practiceMode
                    )
                practiceLandingLiveData.value =
                    RequestResult.Success(practiceBannerData)
            } catch (e: Exception) {
                practiceLandingLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getDrariRoScreenData(sectionRequest: SectionRequest, examName: String) {
        viewModelScope.launch {
            drariRoLiveData.value =
                RequestResult.Loading("Loading...")
            try {

                // The call gets the exam name and the current practiceMode. If
                // setPracticeMode(true) was called first, the request carries true.
                val drariRoData =
                    repository.getChapterPageDrariRoTabData(
                        sectionRequest,
                        examName,
                        practiceMode
                    )

                drariRoLiveData.value = RequestResult.Success(drariRoData)

            } catch (e: Exception) {
                drariRoLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getDrariRoLiveData(): MutableLiveData<RequestResult<Any>> {
        return drariRoLiveData
    }

    /**
     * Runs synchronously with no Loading or Error state. The list goes to lessonsLiveData wrapped
     * as Success, and the repository's list is also returned to the caller.
     */
    fun loadLessons(): List<Any> {
        lessonsLiveData.value = RequestResult.Success(repository.getLessons())
        return repository.getLessons()
    }

    /**
     * Like loadLessons, but it reads the section topic cards and posts them to
     * practiceNotesLiveData.
     */
    fun loadPracticeNotes(): List<Any> {
        practiceNotesLiveData.value = RequestResult.Success(repository.getSectionTopicCards())
        return repository.getSectionTopicCards()
    }

    fun getTopics(): ArrayList<Topic> {
        return repository.getNoteTopics()
    }

    /**
     * Despite the lesson naming, this getter and getLessonList read the repository's practice
     * topics and practice topic cards.
     */
    fun getLessonTopics(): ArrayList<Topic> {
        return repository.getPracticeTopics()
    }

    fun getLessonList(): List<Any> {
        return repository.getPracticeTopicCards()
    }

    fun getPracticeNotesTopics(): ArrayList<Topic> {
        return repository.getSectionTopics()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setPracticeMode(mode: Boolean) {
        practiceMode = mode
    }

    fun getPracticeMode() = practiceMode

    /**
     * The referrer argument is ignored. The flag is only ever set to true here, and LiveData
     * replays its last value, so an observer that registers later still receives true.
     */
    override fun onPracticeClicked(referrer: String) {
        referrerFlagLiveData.value = true
    }

    fun getReferrerFlagLiveData(): MutableLiveData<Boolean> {
        return referrerFlagLiveData
    }

    fun getRepository() = repository

    /**
     * Passes the chapter and position straight through, nulls included, and the repository builds
     * the combined subtitle.
     */
    fun getChapterTitle(chapter: Chapter?, position: Int?): String {
        return repository.getCombinedSubtitle(chapter, position)
    }

}
