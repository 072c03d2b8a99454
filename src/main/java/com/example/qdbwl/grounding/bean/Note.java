package com.example.qdbwl.grounding.bean;

/**
 * A note: its folder, its text (pictures kept as markers), its times, and whether it lies in the
 * recycle bin or is private.
 */
public class Note {
    /**
     * Stays 0 until saved; NoteDb.save inserts a note whose id is 0.
     */
    public long id;
    /**
     * 0 means the primary folder, NoteDb.PRIMARY.
     */
    public long folderId;
    public String content = "";
    public long created;
    public long modified;
    public boolean inRecycle;
    public boolean isPrivate;
}
