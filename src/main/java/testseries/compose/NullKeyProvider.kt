package testseries.compose

// Gives every item the same (empty) content type.
object NullKeyProvider : (Any?) -> Any? {
    /**
     * Ignores its argument; every item maps to null.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
