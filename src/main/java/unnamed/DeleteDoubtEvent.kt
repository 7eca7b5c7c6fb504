/*
 * Carries a deletion's kind, as a string key, and its bundle across the event bus.
 */
package unnamed

import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle

class DeleteDoubtEvent(val key: String, val bundle: DeleteDoubtBundle?){

    companion object

}
