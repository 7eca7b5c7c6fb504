package app.galvevan.callbacks

import com.dornerio.tbapp.models.galveVan.response.Group

/**
 * The study tab's shared state that its screens read and set: the selected group and the screen a
 * visit came from.
 */
interface GalveVanCallbacks {
    fun getCurrentGroup(): Group?

    fun setCurrentGroup(group: Group?)

    fun setReferrer(referrer: String)
}
