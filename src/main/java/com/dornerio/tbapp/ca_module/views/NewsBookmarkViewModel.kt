package com.dornerio.tbapp.ca_module.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.currentAffair.NewsCard
import com.dornerio.tbapp.repo.repositories.BookmarksRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The saved news cards: the stored bookmarks (refreshed from the server on each request) and
 * bookmark changes, posted to the server in the background.
 */
class NewsBookmarkViewModel(private val bookmarksRepository: BookmarksRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    fun getBookmarks(): LiveData<List<NewsCard>> = bookmarksRepository.getBookmarks()

    /** A failed post is only printed; the stored card keeps the state the list shows. */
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
