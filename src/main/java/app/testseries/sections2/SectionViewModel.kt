/*
 * Holds the paging state for a test-series section screen: the current section and subsection, a
 * per-subsection cache of fetched pages, and the flattened item list the UI observes. A new
 * section selects its first subsection. Clicking another subsection flips the selected flags in
 * the first Section found among the current items, re-emits that list, and fetches pages for it.
 * The coroutine loaders call SectionRepo, write each page into the cache under keys like "page0",
 * set a has-more flag per subsection id, then rebuild and publish the concatenated items through
 * itemsLiveData. A separate RxJava request for a suggested test reports through loadingLiveData
 * and is disposed when the ViewModel is cleared.
 */
package app.testseries.sections2

import android.view.View
import analysis.holders.SectionRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.SectionCache
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.models.bundles.SectionBundle
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.SectionPageResponse
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

/**
 * Built by SectionViewModelFactory; the bundle given here is the one loadPagesFor passes back into
 * the repository calls.
 */
class SectionViewModel
constructor (private val sectionBundle: SectionBundle, val sectionRepo: SectionRepo) : ViewModel() {

    private var currentSection: Section? = null
    var selectedSubsection: Subsection? = null
        private set
    // Page cache keyed by subsection id, where each entry maps "page<N>" to that page's items.
    // Every map is created empty here so the getters below can be indexed straight away.
    private var cache: SectionCache = SectionCache().apply {
        setPageMap(HashMap())
        setHasMoreMap(HashMap())
        setPageNumberMap(HashMap())
        setSectionMap(HashMap())
        setSubsectionMap(HashMap())
    }
    // Last list passed to publishItems; onSubsectionClicked scans it for the Section whose
    // subsection flags it toggles.
    private var items: ArrayList<Any> = arrayListOf()
    // Emits the full concatenated list for a subsection each time its pages are cached or
    // refreshed.
    var itemsLiveData: MutableLiveData<ArrayList<Any>> = MutableLiveData()
        private set
    // Emits the current list right after the subsection selection flags change, before new pages
    // arrive.
    var moreItemsLiveData: MutableLiveData<ArrayList<Any>> = MutableLiveData()
        private set
    // Carries Loading, then Success or Error, for the first-page request in getPage0Response.
    var pageResponseLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()
        private set
    // Carries Loading and Success for getPageResponse.
    var pageResponseAgainLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()
        private set
    var loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
        private set
    val sectionTitleLiveData: MutableLiveData<String> = MutableLiveData("")
    private val testSeriesLiveData: MutableLiveData<TestSeries> = MutableLiveData()
    // Collects the suggested-test subscription so onCleared can dispose it.
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // The has-more map doubles as the per-subsection expanded flags read by isSubsectionExpanded.
    private fun getSubsectionFlags(): HashMap<String, Boolean> = cache.getHasMoreMap()

    // Runs the request on the IO scheduler and delivers the outcome on the main thread, which is
    // why the handlers can set LiveData values directly.
    fun fetchLiveTest(testSeriesSectionTest: TestSeriesSectionTest) {
        // The payment status request is typed as "renroVel" for quizzes and "liveTest" for
        // everything else.
        val testType = if (testSeriesSectionTest.isTypeQuiz) "renroVel" else "liveTest"
        disposables.add(sectionRepo.getSuggestedTest(testSeriesSectionTest.id, testType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onLiveTestSuccess, ::onLiveTestFailure))
    }

    // Disposes pending subscriptions so their callbacks do not reach a cleared ViewModel.
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun onLiveTestSuccess(value: Any) {
        loadingLiveData.value = true
    }

    private fun onLiveTestFailure(throwable: Throwable) {
        loadingLiveData.value = false
    }

    fun setSubsection(subsection: Subsection) {
        selectedSubsection = subsection
    }

    fun setTestSeries(testSeriesSectionsResponse: TestSeriesSectionsResponses) {
        // postValue lets this be called from any thread; observers get the value later on the main
        // thread.
        testSeriesLiveData.postValue(testSeriesSectionsResponse.testSeriesResponse.testSeries)
    }

    fun setExploreTitle() {
        sectionTitleLiveData.value = TestSeriesExploreActivityEventAttributes.Constants.EventNames.subSectionSwitchedEvent

    }

    // Loads a further page with an explicit page size, records whether more may follow, stores the
    // page only if its slot is empty, then republishes every cached page of the subsection.
    // Failures are only printed, so no LiveData reports them.
    fun getMorePageResponse(sectionBundle: SectionBundle, section: Section,
                            subsection: Subsection, direction: Int,
                            start: Int, size: Int, pageSize: Int) {
        // viewModelScope runs on the main dispatcher, so the LiveData writes below can assign
        // value directly.
        viewModelScope.launch {
            try {
                val pageObject = sectionRepo.loadSectionPage(sectionBundle, section, subsection, direction, start, size, pageSize)

                // main thread operations here
                updateHasMore(subsection, pageObject)
                cachePageItemsFor(subsection, pageObject)
                val allItems = collectSubsectionItems(subsection)
                publishItems(allItems)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    // For example, 40 tests gives true, 25 gives false, and 0 gives false even though 0 % 20 is 0.
    private fun updateHasMore(subsection: Subsection, pageObject: SectionPageResponse) {
        val mySection = subsection
        val myPageArticles = pageObject.tests

        // a full page of 20 tests means more pages may follow
        getSubsectionFlags()[mySection.id] = myPageArticles.isNotEmpty() && myPageArticles.size % 20 == 0
    }

    // Adds a page only when its slot is missing or empty, so an already loaded page is kept; a
    // subsection seen for the first time gets a fresh page map. A response with pageNumber 2 lands
    // under "page2".
    private fun cachePageItemsFor(subsection: Subsection, pageObject: SectionPageResponse) {
        val pages = cache.getPageMap()
        val myPageNumber = pageObject.pageNumber
        val myPageItems = pageObject.pageItems
        val mySection = subsection
        val mySectionPages = pages[mySection.id]
        if (mySectionPages != null) {
            val page = mySectionPages["page$myPageNumber"]
            if (page == null || page.isEmpty()) {
                mySectionPages["page$myPageNumber"] = myPageItems
            }
        } else {
            val newSectionPages = HashMap<String, ArrayList<Any>>()
            newSectionPages["page$myPageNumber"] = myPageItems
            pages[mySection.id] = newSectionPages
        }
    }

    // Looks up keys page0 to page(n-1), n being the number of stored pages, and appends them in
    // that order. With pages 0 and 1 cached, the result is page0's items followed by page1's. An
    // uncached subsection yields an empty list.
    private fun collectSubsectionItems(subsection: Subsection): ArrayList<Any> {
        val allItems = ArrayList<Any>()
        val mySection = cache.getPageMap()[subsection.id]

        if (mySection != null && mySection.size > 0) {
            for (i in 0 until mySection.size) {
                mySection["page$i"]?.let {
                    allItems.addAll(it)
                }
            }
        }

        return allItems
    }

    // Stores the section and, when it is non-null, selects its first subsection.
    private fun setSection(section: Section?) {
        this.currentSection = section

        if (section != null) {
            selectFirstSubsection(section)
        }
    }

    // A null or empty subsection list leaves selectedSubsection unchanged.
    private fun selectFirstSubsection(section: Section) {
        val subsections = section.subsections
        var subsection: Subsection? = null
        if (subsections != null && subsections.isNotEmpty() && subsections.size > 0) {
            subsection = subsections[0]
            subsection.selected = true
        }

        subsection?.apply {
            setSubsection(this)
        }
    }

    // Number of cached pages for the subsection, or -1 when none have been fetched.
    fun getPageCount(subsection: Subsection): Int = cache.getPageMap()?.get(subsection.id)?.size ?: -1


    // First load for a subsection. Items are published only if the response names the currently
    // selected subsection, so a reply for a subsection the user has since left does not replace
    // the list. Errors are reported as Error on pageResponseLiveData.
    fun getPage0Response(sectionBundle: SectionBundle, section: Section,
                         subsection: Subsection, direction: Int,
                         start: Int, size: Int) {
        viewModelScope.launch {
            try {
                pageResponseLiveData.value = RequestResult.Loading(Unit)
                val response = sectionRepo.getSectionPage0Response(sectionBundle, section, subsection, direction, start, size)

                cachePageItemsFor(subsection, response)
                updateHasMore(subsection, response)
                if (response.selectedSubSection == selectedSubsection) {
                    val allItems = collectSubsectionItems(subsection)
                    publishItems(allItems)
                    pageResponseLiveData.value = RequestResult.Success<Any>(response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                pageResponseLiveData.value = RequestResult.Error(e)
            }
        }
    }

    // Used when the subsection already has cached pages. The page goes through storePageResponse,
    // then the list is republished; no loading state is emitted and errors are only printed.
    fun getPage0ResponseAgain(sectionBundle: SectionBundle, section: Section,
                              subsection: Subsection, direction: Int,
                              start: Int, size: Int) {
        viewModelScope.launch {
            try {
                val pageObject = sectionRepo.getSectionPageResponse(sectionBundle, section, subsection, direction, start, size)
                storePageResponse(subsection, pageObject)
                val allItems = collectSubsectionItems(subsection)
                publishItems(allItems)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Unlike getMorePageResponse, reports progress on pageResponseAgainLiveData and stores through
    // storePageResponse, so a page never fetched before is not added.
    fun getPageResponse(sectionBundle: SectionBundle, section: Section,
                        subsection: Subsection, direction: Int,
                        start: Int, size: Int, pageSize: Int) {
        viewModelScope.launch {
            try {
                pageResponseAgainLiveData.value = RequestResult.Loading(Unit)
                val response = sectionRepo.loadSectionPage(sectionBundle, section, subsection, direction, start, size, pageSize)
                pageResponseAgainLiveData.value = RequestResult.Success<Any>(response)
                storePageResponse(subsection, response)
                val allItems = collectSubsectionItems(subsection)
                publishItems(allItems)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // only replaces pages that are already cached with items
    private fun storePageResponse(subsection: Subsection, pageObject: SectionPageResponse) {
        // A subsection with no page map, or a page slot that is missing or empty, leaves the cache
        // unchanged; cachePageItemsFor handles those cases.
        val mySectionPages = cache.getPageMap()[subsection.id]
        if (mySectionPages != null) {
            val myPageNumber = pageObject.pageNumber
            val page = mySectionPages["page$myPageNumber"]
            if (page != null && page.isNotEmpty()) {
                mySectionPages["page$myPageNumber"] = pageObject.pageItems
            }
        }
    }


    // Only the first section received goes through setSection; later ones go to onSectionUpdated.
    fun onSectionChanged(section: Section) {
        if (currentSection == null) {
            setSection(section)
        } else {
            onSectionUpdated(section)
        }
    }

    private fun onSectionUpdated(section: Section) {

    }

    // A subsection with no recorded flag counts as expanded.
    fun isSubsectionExpanded(subsection: Subsection): Boolean {
        val flags: HashMap<String, Boolean> = getSubsectionFlags()

        if (flags.containsKey(subsection.id)) {
            val result: Boolean? = flags[subsection.id]
            if (result != null) {
                return result
            }
        }
        return true
    }

    // Does nothing when the clicked subsection is already selected.
    fun onSubsectionClicked(view: View, subsectionClicked: Subsection) {
        setExploreTitle()
        if (!subsectionClicked.selected) {
            var iterator: MutableIterator<Any> = items.iterator()

            var section: Section
            var updateSection = true

            // Stops after the first Section; later Section entries in the list are not touched.
            while (updateSection && iterator.hasNext()) {
                val value: Any = iterator.next()
                if (value !is Section) {
                    continue
                }

                updateSection = false
                section = value
                // Inside that Section, the clicked subsection is selected and any other selected
                // one is cleared.
                section.notifyChanges = true

                for (sub: Subsection in section.subsections) {
                    if (sub == subsectionClicked) {
                        subsectionClicked.selected = true
                    } else if (sub.selected) {
                        sub.selected = false
                    }
                }
            }
            // Re-emits the same list object so observers redraw the changed selection flags.
            setMoreItems(items)
            loadPagesFor(subsectionClicked)
        }

    }

    private fun setMoreItems(items: ArrayList<Any>) {
        moreItemsLiveData.setValue(items)
    }

    // Nothing is fetched without a current section. A subsection with no cached pages gets a first
    // load; otherwise its cache is refreshed. Both calls start at 0 with size 20, the same page
    // size updateHasMore checks.
    private fun loadPagesFor(subsectionClicked: Subsection) {
        setSubsection(subsectionClicked)

        val mySection = currentSection
        if (mySection != null) {
            if (cache.getPageMap()[subsectionClicked.id] == null) {
                getPage0Response(sectionBundle, mySection, subsectionClicked, 0, 0, 20)
            } else {
                getPage0ResponseAgain(sectionBundle, mySection, subsectionClicked, 0, 0, 20)
            }
        }
    }

    // Keeps items equal to what observers last received, since onSubsectionClicked reads items.
    private fun publishItems(list: ArrayList<Any>) {
        assignItems(list)
        itemsLiveData.value = list
    }

    private fun assignItems(list: ArrayList<Any>) {
        items = list
    }
}
