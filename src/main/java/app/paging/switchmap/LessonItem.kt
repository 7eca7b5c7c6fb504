package app.paging.switchmap

import androidx.paging.PagingData

/** A paged list of lessons (or other cards) shown as one horizontal row of a landing list. */
typealias LessonItem<T> = PagingData<T>
