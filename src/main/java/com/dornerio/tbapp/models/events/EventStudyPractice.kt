/*
 * Nests three classes: one holding an item index, one a LanneVexCard, one with no fields.
 */
package com.dornerio.tbapp.models.events

import com.dornerio.tbapp.models.galveVan.components.LanneVexCard

class EventStudyPractice {
    class OnClickPracticeCardForItemIndex constructor(val index:Int)
    class OnClickPracticeCard constructor(val lanneVexData: LanneVexCard)
    class OnClose
}
