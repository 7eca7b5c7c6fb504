package app.helper

/** The one-shot LiveData of app.paging, under the package some callers import. */
typealias SingleLiveEvent<T> = app.paging.SingleLiveEvent<T>
