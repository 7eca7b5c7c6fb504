/*
 * A mutable pair of resource id and name, both defaulting to empty strings.
 */
package com.dornerio.tbapp.models

class ModuleAttachmentBundle(var resourceId: String = "", var resourceName: String = "")
