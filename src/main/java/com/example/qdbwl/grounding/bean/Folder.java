package com.example.qdbwl.grounding.bean;

/**
 * A folder of the user's and the number of notes in it.
 */
public class Folder {
    /**
     * When read from NoteDb this is a row id of 1 or more, so it is never PRIMARY or a list id.
     */
    public long id;
    public String name;
    /**
     * Counts only notes that are not in the bin and not private.
     */
    public int noteCount;
    /** Chosen in the folder screen's selection. */
    public boolean selected;
}
