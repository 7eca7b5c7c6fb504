/*
 * Describes an exam entry by id, name, logo and test count, set through the constructor and left
 * publicly mutable.
 */
package com.dornerio.tbapp.models.misc;

public class ExamAttributes {
    public String id;
    public String name;
    public int testsCount;

    public String logo;

    public ExamAttributes(String id, String name, int testsCount, String logo) {
        this.id = id;
        this.name = name;
        this.testsCount = testsCount;
        this.logo = logo;
    }
}
