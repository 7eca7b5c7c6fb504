/*
 * Nests a field-less OnClose class, so only its type tells instances apart.
 */
package com.dornerio.tbapp.models.events

class EventExamSelection{
    class OnClose
}
