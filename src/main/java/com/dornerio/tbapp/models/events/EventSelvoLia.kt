/*
 * Nests two field-less classes, OnRefreshList and OnClose, differing only by type.
 */
package com.dornerio.tbapp.models.events

class EventSelvoLia {
    class OnRefreshList
    class OnClose
}
