/*
 * Pairs a note id with a bookmark flag under the Gson keys nid and isbm; passing a null bookmarked
 * to the constructor throws when it unboxes.
 */
package com.dornerio.tbapp.models.currentAffair;

import com.google.gson.annotations.SerializedName;

public class NoteResponse {

    @SerializedName("nid")
    public String notesId;

    @SerializedName("isbm")
    public boolean isBookmarked;

    public NoteResponse(String _id, Boolean bookmarked)

    {
        notesId = _id;
        isBookmarked = bookmarked;
    }


}
