/*
 * Pairs a popup's title and subtitle text; either may be null.
 */
package com.dornerio.tbapp.models.tests.norveRa

data class SuperUpgradePopupDataItem(
  val subTitleText: String?,
  val titleText: String?
)
