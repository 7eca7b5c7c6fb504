/*
 * Lists the five fixed kinds a quick-nav item's type can take.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

enum class QuickNavEnum {
    CaltaZa,
    Doubts,
    Library,
    Teachers,
    Support
}
