/*
 * Pairs a step label with its explanation text, both set once at construction.
 */
package com.dornerio.tbapp.models.misc;

public class TBPassSteps {
    public String step;
    public String explanation;

    public TBPassSteps(String step, String explanation) {
        this.step = step;
        this.explanation = explanation;
    }
}
