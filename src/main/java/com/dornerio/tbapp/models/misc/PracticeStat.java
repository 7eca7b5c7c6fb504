/*
 * Tallies practice answers in four buckets, correct, partial, incorrect and skipped, each a count
 * plus accumulated time. Stats combine by adding bucket by bucket, and equality compares the four
 * buckets but not updatedOn. Both classes are Parcelable, writing and reading fields in one fixed
 * order.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeStat implements Parcelable {
    public String updatedOn;

    public static class Data implements  Parcelable{
        public int count;
        public long time;


        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            public Data createFromParcel(Parcel p) {
                return new Data(p);
            }

            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        protected Data() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Adds in place; the argument is left unchanged.
         */
        public void add(Data data){
            count += data.count;
            time += data.time;
        }

        @Override
        public boolean equals(Object anObject){
            if(anObject instanceof Data){
                Data data = (Data)anObject;
                if(data.count!=count) return false;
                if(data.time!=time) return false;
                return true;
            }
            return false;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeLong(this.time);
        }
        protected Data(Parcel in) {
            this.count = in.readInt();
            this.time = in.readLong();
        }

    }

    public Data correct, partial, incorrect, skipped;

    /**
     * All four buckets start at zero, so add and the getters can use them without null checks.
     */
    public PracticeStat(){
        correct = new Data();
        partial = new Data();
        incorrect = new Data();
        skipped = new Data();
        updatedOn = "";
    }

    /**
     * Merges another stat in place, bucket by bucket; the argument's updatedOn is not copied.
     */
    public void add(PracticeStat stat){
        correct.add(stat.correct);
        partial.add(stat.partial);
        incorrect.add(stat.incorrect);
        skipped.add(stat.skipped);
    }

    @Override
    public boolean equals(Object anObject){
        if (anObject instanceof PracticeStat) {
            PracticeStat stat = (PracticeStat)anObject;
            if(!stat.correct.equals(correct)) return false;
            if(!stat.partial.equals(partial)) return false;
            if(!stat.incorrect.equals(incorrect)) return false;
            if(!stat.skipped.equals(skipped)) return false;
            return true;
        }
        return false;
    }

    /**
     * Half credit for partial answers over attempted questions, e.g. 3 correct and 2 partial of 8
     * attempted give (3+1)*100/8 = 50; with none attempted it returns 0 instead of dividing by
     * zero.
     */
    public float getAccuracy(){
        if(getAttemptedQuestions()==0) return 0;
        return (correct.count+partial.count*(0.5f))*100/getAttemptedQuestions();
    }

    /**
     * Skipped questions are left out here but counted by getSeenQuestions.
     */
    public int getAttemptedQuestions(){
        return correct.count +partial.count + incorrect.count;
    }
    public int getSeenQuestions(){
        return correct.count +partial.count + incorrect.count + skipped.count;
    }

    public static final Creator<PracticeStat> CREATOR = new Creator<PracticeStat>() {
        public PracticeStat createFromParcel(Parcel p) {
            return new PracticeStat(p);
        }
        public PracticeStat[] newArray(int size) {
            return new PracticeStat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The Parcel constructor reads the four buckets and updatedOn back in this same order;
     * changing one side alone breaks unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.correct, flags);
        dest.writeParcelable(this.partial, flags);
        dest.writeParcelable(this.incorrect, flags);
        dest.writeParcelable(this.skipped, flags);
        dest.writeString(this.updatedOn);
    }



    protected PracticeStat(Parcel in) {
        // Each bucket is a nested Parcelable, so its class loader is needed to recreate it.
        this.correct = in.readParcelable(Data.class.getClassLoader());
        this.partial = in.readParcelable(Data.class.getClassLoader());
        this.incorrect = in.readParcelable(Data.class.getClassLoader());
        this.skipped = in.readParcelable(Data.class.getClassLoader());
        this.updatedOn = in.readString();
    }
}
