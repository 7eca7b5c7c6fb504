/*
 * Holds one mutable description string, empty until a caller assigns it.
 */
package com.dornerio.tbapp.models.tbPassBottomSheet

class TBPassBottomSheetHeader {
    var description: String = ""
}
