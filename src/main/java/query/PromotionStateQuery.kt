/*
 * Returns a constant JSON string for promotionState with pitch availability flags, validFrom and
 * validTill, and a componentState block of display fields.
 */
package query

class PromotionStateQuery {
    companion object {
        fun query(): String {
            return "{\"promotionState\":{\"pitch\":{\"availableInSuper\":1,\"availableInGlobalPass\":1},\"showPopup\":1,\"validFrom\":1,\"validTill\":1,\"componentState\":{\"type\":1,\"image\":1,\"bgColors\":1,\"isVisible\":1,\"uiType\":1,\"title\":1,\"description\":1,\"ctaText\":1,\"deeplink\":1}}}"
        }
    }
}
