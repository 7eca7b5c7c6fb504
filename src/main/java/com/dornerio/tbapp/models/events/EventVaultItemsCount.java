package com.dornerio.tbapp.models.events;

import java.util.ArrayList;

/**
 * How many items of each type (Video, Lesson, savedQuestion, testQuestion, studentNotes) the
 * student has saved.
 */
public class EventVaultItemsCount {
    public boolean success;
    public String message;
    public ArrayList<VaultItemCount> data;

    public static class VaultItemCount {
        public String type;
        public int count;
    }
}
