/*
 * Lets a handler receive the model of a clicked resource entity.
 */
package app.courseresource

import com.dornerio.tbapp.models.courseResource.ResourceEntityModel

interface ResourceEntityClickListener {
    fun resourceEntityClicked(resourceEntityModel: ResourceEntityModel)
}
