/*
 * Event asking to move to a question position, either within a test Section or by a practice or
 * test type.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Section;

public class EventGoToQuestion {
    public static final int TYPE_PRACTICE = 0;
    public static final int TYPE_TEST = 1;
    @QuestionType
    public final int type;
    public int position;
    public Section section;

    /**
     * Marker annotation with no members or retention settings, so it documents the int type values
     * without checking them.
     */
    public @interface QuestionType {
    }

    public EventGoToQuestion(Section section, int position) {
        this.section = section;
        this.position = position;
        // A section-based jump is always type 1, TYPE_TEST.
        this.type = 1;
    }

    public EventGoToQuestion(int position, @QuestionType int type) {
        this.type = type;
        this.position = position;
    }
}
