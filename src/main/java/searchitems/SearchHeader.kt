package searchitems

/** First row of the exam search results: the query that was searched. */
data class SearchHeader(val query: String)
