/*
 * Adds nothing to OffersItemTitle, giving a separate type with the inherited title.
 */
package com.dornerio.tbapp.models.offers.configs

class OffersItemCourseTitle : OffersItemTitle() {
}
