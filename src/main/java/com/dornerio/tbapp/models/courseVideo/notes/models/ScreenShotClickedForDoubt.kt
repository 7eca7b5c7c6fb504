package com.dornerio.tbapp.models.courseVideo.notes.models

/**
 * Posted on the event bus to capture the video frame for a doubt.
 */
class ScreenShotClickedForDoubt
