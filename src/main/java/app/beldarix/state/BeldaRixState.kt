package app.beldarix.state

/** What the lessons page of a goal shows: loading, the fetched lessons, or the failure. */
sealed class BeldaRixState {
    object Loading : BeldaRixState()

    class Success(val page: BeldaRixData) : BeldaRixState()

    class Error(val throwable: Throwable) : BeldaRixState()
}
