/*
 * Holds one parsed answer: a success flag, then under data the list of Definition meanings and a
 * Translation with the translated text. None of the classes has setters, so their fields are only
 * read through the getters.
 */
package com.dornerio.tbapp.ca_module.model;

import java.util.ArrayList;

/**
 * The dictionary service's answer for one word: its meanings and its translation.
 */
public class DictionaryData {
    /**
     * Java field defaults apply when the answer lacks these: success stays false and data null.
     */
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private ArrayList<Definition> dictionary;
        private Translation translation;

        public ArrayList<Definition> getDictionary() {
            return dictionary;
        }

        public Translation getTranslation() {
            return translation;
        }
    }

    public static class Translation {
        private String text;

        public String getText() {
            return text;
        }
    }
}
