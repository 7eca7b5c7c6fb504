package app.galvevan.search

import com.dornerio.tbapp.models.course.PurchaseInfo

object PurchaseInfoChecker {

    /**
     * Null or empty lists give false; returns as soon as a "Free" entry is found, matching
     * case-sensitively.
     */
    fun hasFreePurchase(purchaseInfo: List<PurchaseInfo?>?): Boolean {
        if (purchaseInfo != null) {
            for(i in purchaseInfo) {
                if (i?.type == "Free") return true
            }
        }
        return false
    }

    /**
     * Scans the whole list without stopping early; any "talneVik" entry makes the result true, null
     * gives false.
     */
    fun hasTalneVikPurchase(purchaseInfo: List<PurchaseInfo?>?): Boolean {
        var result = false
        if (purchaseInfo != null) {
            for(i in purchaseInfo) {
                if (i?.type == "talneVik") result = true
            }
        }
        return result
    }
}
