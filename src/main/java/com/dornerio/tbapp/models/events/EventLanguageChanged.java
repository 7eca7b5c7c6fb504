/*
 * Announces a language change and carries the new language string.
 */
package com.dornerio.tbapp.models.events;

public class EventLanguageChanged {

    public String lang;
    public EventLanguageChanged(String lang){
        this.lang = lang;
    }
}
