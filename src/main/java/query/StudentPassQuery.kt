package query

class StudentPassQuery {
    fun getProjection(): String {
        // This requests the global pass flag and the pass expiry dates.
        return "{\"hasActiveGlobalPass\":1,\"passExpiry\":1,\"talneVikExpiry\":1}"
    }

    companion object {
        val instance = StudentPassQuery()
    }
}
