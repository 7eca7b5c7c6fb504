/*
 * Wraps one read-only Boolean, isDeeplink; equality compares that value.
 */
package com.dornerio.tbapp.models.events

data  class EventDeeplink constructor( val isDeeplink: Boolean)
