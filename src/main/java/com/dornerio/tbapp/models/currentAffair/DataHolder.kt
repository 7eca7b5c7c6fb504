/*
 * Carries notes, questions and deleted ids from a bookmark response. removeUnsyncedData edits
 * these lists in place, dropping each entry whose id matches a locally unsynced note or question.
 */
package com.dornerio.tbapp.models.currentAffair

import com.dornerio.tbapp.models.currentAffair.dailyNews.BookmarkNote

data class DataHolder(
		val notes: ArrayList<BookmarkNote>?,
		val questions: ArrayList<Question>?,
		val deletedIds: ArrayList<String>?,
		val deletedQIds: ArrayList<String>?
) {

	/**
	 * Note ids filter both notes and deletedIds, and question ids filter questions and
	 * deletedQIds. Null lists are skipped.
	 */
	fun removeUnsyncedData(unsyncedNotes: ArrayList<NoteResponse>, unsyncedQues: ArrayList<QuestionResponse>) {
		val noteIds = HashSet<Any?>()
		val queIds = HashSet<Any?>()
		for (note in unsyncedNotes) {
			noteIds.add(note.notesId)
		}
		for (que in unsyncedQues) {
			queIds.add(que.questionId)
		}
		notes?.run {
			var i = 0
			while (i < size) {
				if (noteIds.contains(get(i).id)) {
					// removeAt(i--) followed by i++ leaves i unchanged, so the element that shifts
					// into slot i is checked next. For example, removing index 0 of [a,b] then
					// checks b at 0.
					notes.removeAt(i--)
				}
				i++
			}
		}
		deletedIds?.run {
			var i = 0
			while (i < size) {
				if (noteIds.contains(get(i))) {
					this.removeAt(i--)
				}
				i++
			}
		}
		questions?.run {
			var i = 0
			while (i < size) {
				if (queIds.contains(this[i]._id)) {
					this.removeAt(i--)
				}
				i++
			}
		}
		deletedQIds?.run {
			var i = 0
			while (i < size) {
				if (queIds.contains(get(i))) {
					this.removeAt(i--)
				}
				i++
			}
		}
	}
}
