package app.search

/** One group of search hits sent to the tracker: its document type and the ids shown. */
typealias ResultItem = RsltItem
