package com.dornerio.tbapp.models.viewType

/**
 * View model for category title items, should be used for titles that belong to a category
 */
class CategoryTitleItem : TitleItem()
