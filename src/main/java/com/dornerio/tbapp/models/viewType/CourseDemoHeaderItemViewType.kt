package com.dornerio.tbapp.models.viewType

/**
 * Header item for the course demo
 */
class CourseDemoHeaderItemViewType {

}
