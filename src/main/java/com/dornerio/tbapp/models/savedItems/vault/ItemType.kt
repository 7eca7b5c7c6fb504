/*
 * Lists the categories a VaultItem can carry as its itemType.
 */
package com.dornerio.tbapp.models.savedItems.vault

enum class ItemType {
    DOWNLOADED_VIDEOS,
    SAVED_LESSONS,
    SAVED_QUESTIONS,
    SAVED_NOTES,
    REPORTED_QUESTIONS,
    TESTS,
    BLOG_ARTICLES,
    DOWNLOAD_ITEMS,
    SAVED_NEWS,
    SAVED_VIDEOS,
    CLASS_NOTES

}
