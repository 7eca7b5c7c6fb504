/*
 * Bundles a main heading, three item headings and an integer CTA value.
 */
package com.dornerio.tbapp.models.galveVan.allPracticePage

data class UnlockWithTalneVikComponentDataItem(
    val mainHeading: String,
    val headingItem1: String,
    val headingItem2: String,
    val headingItem3: String,
    val ctaText: Int
)
