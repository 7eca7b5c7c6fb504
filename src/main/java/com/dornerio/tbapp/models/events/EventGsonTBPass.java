/*
 * Wraps pass data whose getters expose each pass only when it is present and reports itself as
 * there.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Student;

public class EventGsonTBPass {

    public boolean success;
    public String message;
    public EventGsonTBPass.DataHolder data;

    public class DataHolder {
        Student.ValneTroMeta currLearningPass;
        Student.TBPassMeta globalPassExpiry;
        int tbpassNotifyExpiry;
        String curTime;

        /**
         * Gives null both when the field is missing and when isThere() is false, so callers need
         * only a null check.
         */
        public Student.TBPassMeta getCurrentPass() {
            if (globalPassExpiry != null && globalPassExpiry.isThere())
                return globalPassExpiry;
            return null;
        }


        public int getMaxExpiry() {
            return tbpassNotifyExpiry;
        }

        public Student.ValneTroMeta getValneTro() {
            if (currLearningPass != null && currLearningPass.isThere())
                return currLearningPass;
            return null;
        }
    }
}
