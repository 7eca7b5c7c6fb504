/*
 * Mutable holder for a single cost value, which is stored as a String.
 */
package com.dornerio.tbapp.models.offers.configs

class OffersItemPass {
    var cost: String = ""
}
