package passdivider

/**
 * The divider row of the pass sheet's list. All dividers are alike, so the sheet's contains check
 * keeps a list to one.
 */
class PassDivider {
    override fun equals(other: Any?): Boolean = other is PassDivider

    override fun hashCode(): Int = PassDivider::class.hashCode()
}
