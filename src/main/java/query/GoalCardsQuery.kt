/*
 * Returns a constant JSON string for goalCards in which every wanted key maps to 1, and nested
 * objects such as goalSubs, coupon, properties and cardIcon list their own sub-keys the same way.
 */
package query

class GoalCardsQuery {
    companion object {
        fun query(): String {
            return "{\"goalCards\":{\"_id\":1,\"goalSubs\":{\"_id\":1,\"oldCost\":1,\"cost\":1,\"validity\":1},\"coupon\":{\"expiresOn\":1,\"shortDesc\":1,\"discountType\":1,\"discountValue\":1},\"discountPercent\":1,\"isSubscribed\":1,\"properties\":{\"title\":1,\"primaryTitle\":1,\"icon\":1,\"isComboGoal\":1,\"cardDescription\":1,\"cardTitle\":1,\"cardIcon\":{\"url\":1},\"isSaleOn\":1},\"searchId\":1,\"searchPage\":1}}"
        }
    }
}
