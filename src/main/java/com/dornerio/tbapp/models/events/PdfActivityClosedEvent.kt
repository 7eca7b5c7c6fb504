/*
 * Declares an empty class whose instances differ only by identity.
 */
package com.dornerio.tbapp.models.events

class PdfActivityClosedEvent
