/*
 * Open base class whose title property is also open, so subclasses can override it.
 */
package com.dornerio.tbapp.models.offers.configs

open class OffersItemTitle {
    open var title: String = ""
}
