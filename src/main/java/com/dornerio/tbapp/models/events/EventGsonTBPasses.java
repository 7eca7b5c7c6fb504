/*
 * Holds the current pass, the list of available passes, active-student images and a referrer item,
 * and shapes them into lists for display. The list getters build new lists on each call and return
 * an empty list rather than null when the source field is missing.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.passes.ActivePassStudents;
import com.dornerio.tbapp.models.passes.TBPass;
import com.dornerio.tbapp.models.referral.ReferInformationItem;

import java.util.ArrayList;
import java.util.Collections;

public class EventGsonTBPasses extends EventSuccessSimpleGson {

    public DataHolder data;
    public String curTime;

    public EventGsonTBPasses(boolean success, String message) {
        super(success, message);
    }

    public class DataHolder {
        TBPass curPass;
        ArrayList<TBPass> tbPasses;
        ArrayList<ActivePassStudents> activePassStudents;

        ReferInformationItem referrer;

        public TBPass getCurPass() {
            return curPass;
        }

        /**
         * Drops null and hidden entries, then sorts the rest with TBPass's natural ordering; when
         * tbPasses is null the result is an empty list.
         */
        public ArrayList<TBPass> getTbPasses() {

            final ArrayList<TBPass> tbPassesToReturn = new ArrayList<>();
            if (tbPasses != null) {
                for (TBPass t : tbPasses) {
                    if (t != null && !t.isHidden) {
                        tbPassesToReturn.add(t);
                    }
                }
                Collections.sort(tbPassesToReturn);
            }
            return tbPassesToReturn;
        }

        /**
         * Copies the filtered, sorted passes from getTbPasses into a new list typed as Object.
         */
        public ArrayList<Object> getPasses() {
            ArrayList<TBPass> passes = getTbPasses();
            ArrayList<Object> passesObjects = new ArrayList<>();
            if (passes != null) {
                passesObjects.addAll(passes);
            }

            return passesObjects;
        }


        /**
         * Builds the same content as getPasses.
         */
        public ArrayList<Object> getPassesForPopup() {
            ArrayList<TBPass> passes = getTbPasses();
            ArrayList<Object> passesObjects = new ArrayList<>();

            if (passes != null) {
                passesObjects.addAll(passes);
            }

            return passesObjects;
        }


        /**
         * Filters like getTbPasses and also by an exact type match, but keeps the server order
         * without sorting.
         */
        public ArrayList<Object> getPassByType(String type) {

            final ArrayList<Object> tbPassesToReturn = new ArrayList<>();
            if (tbPasses != null) {
                for (TBPass t : tbPasses) {
                    if (t != null && !t.isHidden && t.type.equals(type)) {
                        tbPassesToReturn.add(t);
                    }
                }

            }
            return tbPassesToReturn;
        }



        public ArrayList<String> getActivePassStudents() {

            final ArrayList<String> images = new ArrayList<>();
            if (activePassStudents != null) {

                for (ActivePassStudents a : activePassStudents) {
                    if (a.getImage() != null)
                        images.add("http:" + a.getImage());
                }

            }
            return images;
        }

        public void setReferrer(ReferInformationItem referrer) {
            this.referrer = referrer;
        }

        public ReferInformationItem getReferrer() {
            return referrer;
        }
    }
}
