/*
 * Keeps bookmarked news cards in a local table in step with the server. getBookmarks starts an
 * asynchronous fetch and returns the DAO's stored cards at once. A successful response is turned,
 * on the IO dispatcher, into one card per note entry that matches the user's current language;
 * each card is marked bookmarked and the batch is inserted. bookmarkNews writes the flag locally
 * for a fixed set of language codes and posts the change to the server, handing back the server's
 * reply as a Single.
 */
package com.dornerio.tbapp.repo.repositories

import androidx.lifecycle.LiveData
import app.api.CurrentAffairsApi2
import app.dao.NewsCardDao
import app.dao.QuestionDao
import app.helper.LanguageNames
import app.prefs.AppPrefs
import io.reactivex.functions.BiFunction
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.currentAffair.BookmarkResponse
import com.dornerio.tbapp.models.currentAffair.BookmarkedNews
import com.dornerio.tbapp.models.currentAffair.NewsCard
import com.dornerio.tbapp.models.currentAffair.SimpleResponse
import com.dornerio.tbapp.models.currentAffair.dailyNews.BookmarkNote
import com.dornerio.tbapp.models.currentAffair.dailyNews.toNewsCard
import com.dornerio.tbapp.network.BaseRepository
import json.GsonHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BookmarksRepository : BaseRepository() {
    private val service: CurrentAffairsApi2 = retrofit.create(CurrentAffairsApi2::class.java)
    private val notesCache: AppExecutors =
        AppExecutors()

    private var notesDao: NewsCardDao = AppDatabase.getDatabase().replayDao
    private var bookmarkDao: QuestionDao = AppDatabase.getDatabase().summaryDao

    // Turns the bookmarked notes into news cards for the selected language and stores them.
    private fun saveBookmarkedNews(notes: ArrayList<BookmarkNote>?) {
        // Runs on the global scope, so the insert is not tied to any caller's lifecycle and
        // finishes even after the screen that asked for it is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val newsCards: MutableList<NewsCard> = mutableListOf()
            // A null list inserts nothing, while an empty list still reaches insertNewsCards with
            // no cards.
            if (notes != null) {
                notes.forEach { note ->
                    val language = AppPrefs.getLanguage()
                    val completeLang = LanguageNames.toDisplayName(language)
                    // True only when the note lists languages and that list lacks completeLang; a
                    // null list gives false. For example, with languages ["Hindi"] and
                    // completeLang "English" it is true, so the card gets false as its last
                    // argument.
                    val isLanguageShared = note.languages?.contains(completeLang) == false
                    note.caNote?.forEach { caNote ->
                        if (completeLang in caNote.language.orEmpty()) {
                            val newsCard = note.toNewsCard(
                                language, caNote.value?.title,
                                caNote.value?.caValue,
                                !isLanguageShared)
                            newsCard.isBookmarked = true
                            newsCards.add(newsCard)
                        }
                    }
                }
                // All cards from every note go in as one batch after the loop.
                notesDao.insertNewsCards(newsCards)
            }
        }
    }

    // Updates the bookmark flag of the news card in every content language.
    private fun saveForAllLanguages(id: String, bookmarked: Boolean) {
        // Each call passes the same id and flag, so supporting another content language means
        // adding one more call here.
        notesDao.updateBookmark(bookmarked, id, "en")
        notesDao.updateBookmark(bookmarked, id, "hn")
        notesDao.updateBookmark(bookmarked, id, "as")
        notesDao.updateBookmark(bookmarked, id, "bn")
        notesDao.updateBookmark(bookmarked, id, "gu")
        notesDao.updateBookmark(bookmarked, id, "kn")
        notesDao.updateBookmark(bookmarked, id, "ml")
        notesDao.updateBookmark(bookmarked, id, "mr")
        notesDao.updateBookmark(bookmarked, id, "or")
        notesDao.updateBookmark(bookmarked, id, "pa")
        notesDao.updateBookmark(bookmarked, id, "ta")
        notesDao.updateBookmark(bookmarked, id, "te")
        notesDao.updateBookmark(bookmarked, id, "ur")
    }


    /**
     * The local update runs first on the io scheduler, then the server call; its result is
     * the only value passed on.
     */
    private fun postBookmark(id: String, bookmarked: Boolean): Single<SimpleResponse> {
        // Even a single bookmark is sent as a one-element JSON array, serialised with the shared
        // Gson instance.
        val bookmarkArr = ArrayList<BookmarkedNews?>()
        bookmarkArr.add(BookmarkedNews(id, bookmarked))
        val bookmarkStr =
            GsonHolder.getInstance().toJson(bookmarkArr.toTypedArray<BookmarkedNews?>())
        // A server error fails the returned Single, and nothing here reverts a local flag that was
        // already written.
        return Single.fromCallable { saveForAllLanguages(id, bookmarked) }.subscribeOn(Schedulers.io())
            .zipWith<SimpleResponse, SimpleResponse>(
                service.submitCurrentAffairs(
                    AppPrefs.getToken(), null, bookmarkStr
                ),
                BiFunction { _: Unit, r2: SimpleResponse ->
                    r2
                })
    }

    /**
     * Returns the stored cards straight away; fresh ones from the request started here are
     * inserted later, after the response arrives.
     */
    fun getBookmarks(): LiveData<List<NewsCard>> {
        fetchBookmarks()
        return notesDao.getAllNewsCards()
    }

    fun fetchBookmarks() {
        // The four nulls and "All" go to the service as they stand; because the call is enqueued,
        // this returns before any response.
        service.fetchBookmarks(
            AppPrefs.getToken(),
            null,
            null,
            null,
            null,
            "All"
        )
            .enqueue(object : Callback<BookmarkResponse?> {
                override fun onResponse(
                    call: Call<BookmarkResponse?>,
                    response: Response<BookmarkResponse?>
                ) {
                    // Non-2xx responses are dropped, and a 2xx with a null body or no notes passes
                    // null, so nothing is stored.
                    if (response.isSuccessful) {
                        saveBookmarkedNews(response.body()?.data?.notes)
                    }
                }

                // Failures leave the stored cards unchanged and are not reported to callers.
                override fun onFailure(
                    call: Call<BookmarkResponse?>,
                    t: Throwable
                ) {
                }
            })
    }

    /**
     * Bookmark JSON is built now, but the local update and server call run only when the returned
     * Single is subscribed.
     */
    fun bookmarkNews(id: String, bookmarked: Boolean): Single<SimpleResponse> {
        return postBookmark(id, bookmarked)
    }

}
