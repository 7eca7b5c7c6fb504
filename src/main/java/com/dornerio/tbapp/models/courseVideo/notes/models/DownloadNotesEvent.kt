package com.dornerio.tbapp.models.courseVideo.notes.models

/**
 * Posted on the event bus when the "download notes" row is tapped.
 */
class DownloadNotesEvent
