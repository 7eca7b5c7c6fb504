package com.dornerio.tbapp.base.utils

import android.widget.SearchView
import io.reactivex.subjects.Subject

/** Pushes each query text of a SearchView into the subject (UiUtils.searchQueryObservable). */
class SearchQueryListener(private val subject: Subject<String>) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { subject.onNext(it) }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { subject.onNext(it) }
        return true
    }
}
