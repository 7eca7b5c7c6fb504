/*
 * Groups chapters under a named section for practice totals: each added chapter contributes its
 * id, its question count and its stats, summed into one PracticeStat. The stat getters return 0
 * when that stat is null. Both ordinary constructors copy the given chapter list, so the caller's
 * list is not shared.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;

public class PracticeSection {
    public int qcount;
    public String name;
    private ArrayList<String> chapterIds;
    PracticeStat stat;
    public PracticeSection(String name){
        this(name,new ArrayList<String>());
    }

    /**
     * Stats are added only when the chapter has them; qcount is added either way.
     */
    public void addChapter(Chapter chapter){
        chapterIds.add(chapter.chapterId);
        qcount += chapter.qcount;
        if(chapter.stat!=null) {
            stat.add(chapter.stat);
        }
    }

    /**
     * Partial answers earn half credit: 6 correct and 2 partial out of 10 attempted give
     * (6+1)*100/10 = 70.
     */
    public float getAccuracy(){
        if(getAttemptedQuestionsCount()==0) return 0;
        return (getCorrectQuestionsCount()+getPartialCorrectQuestionsCount()*(0.5f))*100/getAttemptedQuestionsCount();
    }

    public int getAttemptedQuestionsCount(){
        if(stat==null) return 0;
        return stat.getAttemptedQuestions();
    }

    /**
     * Throws for a position outside the list.
     */
    public String getChapterAtPos(int i){
        return chapterIds.get(i);
    }

    public int getChaptersCount(){
        return chapterIds.size();
    }

    public int getCorrectQuestionsCount(){
        if(stat==null) return 0;
        return stat.correct.count;
    }

    public long getCorrectQuestionsTime(){
        if(stat==null) return 0;
        return stat.correct.time;
    }

    public int getIncorrectQuestionsCount(){
        if(stat==null) return 0;
        return stat.incorrect.count;
    }

    public long getIncorrectQuestionsTime(){
        if(stat==null) return 0;
        return stat.incorrect.time;
    }

    public int getPartialCorrectQuestionsCount(){
        if(stat==null) return 0;
        return stat.partial.count;
    }

    public long getPartialCorrectQuestionsTime(){
        if(stat==null) return 0;
        return stat.partial.time;
    }

    public int getSkippedQuestionsCount(){
        if(stat==null) return 0;
        return stat.skipped.count;
    }

    public long getSkippedQuestionsTime(){
        if(stat==null) return 0;
        return stat.skipped.time;
    }

    /**
     * Partial-correct time is not part of this sum.
     */
    public long getTotalTime(){
        if(stat==null) return 0;
        return stat.correct.time+stat.incorrect.time+stat.skipped.time;
    }

    /**
     * Only the id is removed; qcount and stat still include that chapter's totals.
     */
    public void removeChapter(int pos){
        chapterIds.remove(pos);
    }
    public PracticeSection(String name,ArrayList<String> chapterIds){
        this.name = name;
        this.chapterIds = new ArrayList<>(chapterIds);
        stat = new PracticeStat();
    }

    /**
     * The chapter list and stat are copied, so adding a chapter to the copy leaves the original as
     * it was.
     */
    public PracticeSection(PracticeSection section){
        this.name = section.name;
        this.chapterIds = new ArrayList<String>();
        for(int i=0;i<section.getChaptersCount();i++){
            chapterIds.add(section.getChapterAtPos(i));
        }
        this.qcount = section.qcount;
        this.stat = new PracticeStat();
        this.stat.add(section.stat);
    }
}
