package com.dornerio.tbapp.models.dashboard

/**
 * Holds a single Int, fragNum, declared var so holders can reassign it.
 */
data class SearchFragNumEvent(var fragNum : Int)
