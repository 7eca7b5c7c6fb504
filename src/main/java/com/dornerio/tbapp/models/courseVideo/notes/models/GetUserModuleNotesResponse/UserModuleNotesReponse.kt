/*
 * Pairs a notes reply with an untyped list that stays empty unless one is passed in.
 */
package com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse

import java.util.ArrayList

data class UserModuleNotesReponse(val notes: GetUserModuleNotesResponse, val notesList:  ArrayList<Any> = arrayListOf())
