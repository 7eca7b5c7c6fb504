/*
 * Returns a constant JSON string marking hasPurchased and two keys under productFlag.
 */
package query

class PurchaseFlagQuery {
    companion object {
        fun query(): String {
            return "{\"hasPurchased\":1,\"productFlag\":{\"isSkillCourse\":1,\"isCareerProgram\":1}}"
        }
    }
}
