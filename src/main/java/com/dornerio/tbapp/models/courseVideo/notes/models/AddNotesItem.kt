package com.dornerio.tbapp.models.courseVideo.notes.models

/**
 * The "add a note" row of a notes list.
 */
class AddNotesItem
