package com.tortevex.resourcelib.model;

/**
 * One phone book contact: name, number and the letter it is sorted under.
 */
public class PhoneBean {
    private String name;
    private String number;
    /**
     * Grouping and ordering letter, set only by deserialization.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}
