/*
 * An empty class with no members, so an instance carries meaning only through its type.
 */
package com.dornerio.tbapp.models.courseVideo.reportVideo

class ReportVideoClickEventBus
