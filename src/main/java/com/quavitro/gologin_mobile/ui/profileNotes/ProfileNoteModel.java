package com.quavitro.gologin_mobile.ui.profileNotes;

/**
 * Request body carrying a profile's new note.
 */
public class ProfileNoteModel {
    /**
     * The field name is part of the request body, so renaming it changes what is sent.
     */
    String notes;

    public ProfileNoteModel(String notes) {
        this.notes = notes;
    }
}
