/*
 * Pairs an id with optional start-test and reattempt popup data, both null by default.
 */
package com.dornerio.tbapp.models.tests

data class IdPopupData(
    var id: String,
    var preventStartTestPopupData: PreventStartTestPopupData? = null,
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData? = null,
)
