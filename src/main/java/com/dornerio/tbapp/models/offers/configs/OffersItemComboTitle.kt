/*
 * Subclass of OffersItemTitle that adds no members and only inherits title.
 */
package com.dornerio.tbapp.models.offers.configs

class OffersItemComboTitle : OffersItemTitle() {
}
