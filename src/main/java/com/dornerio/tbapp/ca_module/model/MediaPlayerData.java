/*
 * Plain holder of player UI state for one note: title, date and image, note and part indices with
 * their totals, the previous note, the play/pause and buffering flags, and the control set.
 */
package com.dornerio.tbapp.ca_module.model;

public class MediaPlayerData {
    public String
            title,
            imgUrl;

    public String date;
    public int noteNum, newsPart, totalNewsParts, totalNotes;
    public int prevNoteNum;
    public TTSEventsHandler.MediaControls mediaControls;
    public boolean playPauseStatus;
    public boolean isBuffering;

    /**
     * The pos argument is stored as noteNum.
     */
    public MediaPlayerData(String title, String date, int pos, int newsPart, int totalNewsParts, int totalNotes, TTSEventsHandler.MediaControls mediaControls, boolean playPauseStatus, int prevNoteNum, String imgUrl, boolean isBuffering) {
        this.title = title;
        this.noteNum = pos;
        this.date = date;
        this.newsPart = newsPart;
        this.mediaControls = mediaControls;
        this.totalNewsParts = totalNewsParts;
        this.totalNotes = totalNotes;
        this.prevNoteNum = prevNoteNum;
        this.playPauseStatus = playPauseStatus;
        this.imgUrl = imgUrl;
        this.isBuffering = isBuffering;
    }
}
