package com.dornerio.tbapp.ca_module.model;

/**
 * One meaning of a looked-up word, with an example sentence when the dictionary has one.
 */
public class Definition {
    public String definition;
    public String example;
}
