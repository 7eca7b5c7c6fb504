/*
 * Holds the popup's title and subtitle items as a mutable ArrayList. Each override here forwards
 * straight to the ArrayList version, so lookups and removals behave exactly as in a plain list.
 */
package com.dornerio.tbapp.models.tests.norveRa

import java.util.ArrayList

class SuperUpgradePopupData : ArrayList<SuperUpgradePopupDataItem>(){
  override fun contains(element: SuperUpgradePopupDataItem): Boolean {
    return super.contains(element)
  }

  override val size: Int
    get() = super.size

  override fun indexOf(element: SuperUpgradePopupDataItem): Int {
    return super.indexOf(element)
  }

  override fun lastIndexOf(element: SuperUpgradePopupDataItem): Int {
    return super.lastIndexOf(element)
  }

  /**
   * Later items shift down by one; an index outside 0 until size throws IndexOutOfBoundsException.
   */
  override fun removeAt(index: Int): SuperUpgradePopupDataItem {
    return super.removeAt(index)
  }

  override fun remove(element: SuperUpgradePopupDataItem): Boolean {
    return super.remove(element)
  }

}
