/*
 * Wraps one richText string behind a getter and setter; it is null until set.
 */
package com.dornerio.tbapp.models.course.overview;

public class WebViewItem {
    private String richText;

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }
}
