package com.brivinor.location.bean;

import java.util.List;

/**
 * One phone contact: its name, contact id, every number stored for it and the index letter used
 * for grouping ("A" to "Z" or "#").
 */
public class ContactsBean {
    private String name;
    private int id;
    /**
     * A contact may have several numbers. This is null until setPhone_number is called.
     */
    private List<String> phone_number;
    /**
     * The grouping key should match one SideBarView.LETTERS entry so that a touched letter finds
     * its group.
     */
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(List<String> phone_number) {
        this.phone_number = phone_number;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
