/*
 * Nests a stateless OnClose class; its type alone carries the signal.
 */
package com.dornerio.tbapp.models.events

class EventLessonExplore {
    class OnClose
}
