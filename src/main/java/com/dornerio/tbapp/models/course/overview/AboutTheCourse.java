/*
 * Holds a single string, valreVik, behind a getter and setter; it is null until set.
 */
package com.dornerio.tbapp.models.course.overview;

public class AboutTheCourse {

    private String valreVik;

    public String getValreVik() {
        return valreVik;
    }

    public void setValreVik(String valreVik) {
        this.valreVik = valreVik;
    }
}
