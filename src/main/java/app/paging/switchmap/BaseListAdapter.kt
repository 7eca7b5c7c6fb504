package app.paging.switchmap

import androidx.paging.PagingDataAdapter

/** The adapter of a paged horizontal row. */
typealias BaseListAdapter<T, VH> = PagingDataAdapter<T, VH>
