/*
 * Bundles a list of Faq entries with a screen code, a course id and two Boolean flags. All are
 * package-private fields with getters and setters and no constructor.
 */
package com.dornerio.tbapp.models.course.overview;

import com.dornerio.tbapp.models.course.Faq;

import java.util.List;

public class CourseFaqItem {

    /**
     * These are public static but not final, so any code can reassign them; screen is a plain int
     * that is never checked against them.
     */
    public static int SCREEN_SKILL_ACADEMY_GLOBAL = 1;
    public static int SCREEN_SKILL_COURSE_INDIVIDUAL_ENTITY = 2;
    public static int SCREEN_SKILL_MINI_COURSES = 3;

    List<Faq> faqs;
    int screen;
    String courseId;
    /**
     * These Boolean wrappers start null, so unboxing getMivoRa or getSkillCourse before a setter
     * runs throws a NullPointerException.
     */
    Boolean isMivoRa;
    Boolean isSkillCourse;

    public Boolean getMivoRa() {
        return isMivoRa;
    }

    public String getCourseId() {
        return courseId;
    }

    public List<Faq> getFaqs() {
        return faqs;
    }

    public int getScreen() {
        return screen;
    }

    public Boolean getSkillCourse() {
        return isSkillCourse;
    }

    public void setMivoRa(Boolean mivoRa) {
        isMivoRa = mivoRa;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setFaqs(List<Faq> faqs) {
        this.faqs = faqs;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setSkillCourse(Boolean skillCourse) {
        isSkillCourse = skillCourse;
    }
}
