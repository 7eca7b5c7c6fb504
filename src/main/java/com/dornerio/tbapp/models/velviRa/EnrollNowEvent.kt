/*
 * Declares an empty type with no fields or behaviour, used only as a type.
 */
package com.dornerio.tbapp.models.velviRa

class EnrollNowEvent
