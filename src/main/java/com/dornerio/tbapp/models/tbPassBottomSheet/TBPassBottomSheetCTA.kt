/*
 * Holds one mutable ctaText string, empty until a caller assigns it.
 */
package com.dornerio.tbapp.models.tbPassBottomSheet

class TBPassBottomSheetCTA {
    var ctaText: String = ""
}
