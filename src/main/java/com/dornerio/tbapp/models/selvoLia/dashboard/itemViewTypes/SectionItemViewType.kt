/*
 * Section entry type that inherits everything from SelvoLiaScheduleItem and adds no members.
 */
package com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem

class SectionItemViewType : SelvoLiaScheduleItem()
