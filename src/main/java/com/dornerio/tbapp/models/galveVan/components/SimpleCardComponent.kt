/*
 * Wraps an optional list of cards; the list defaults to null.
 */
package com.dornerio.tbapp.models.galveVan.components

import java.util.ArrayList

data class SimpleCardComponent(val listOfSimpleCard: ArrayList<SimpleCard>? = null)
