/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.dornerio.tbapp.models.velviRa

class BuyCourseEvent {
}
