package com.dornerio.tbapp.models.currentAffair;

import yj.c_2;

public class NoteResponse {

    @c_2("nid")
    public String notesId;

    @c_2("isbm")
    public boolean isBookmarked;

    /**
     * Unboxes the flag, so passing a null bookmarked throws NullPointerException.
     */
    public NoteResponse(String _id, Boolean bookmarked)

    {
        notesId = _id;
        isBookmarked = bookmarked;
    }


}
