package com.quavitro.gologin_mobile.ui.fontEdit;

/**
 * One font in the font list and whether it is chosen for the profile.
 */
public class FontModel {
    String name;
    /**
     * showFonts resets this from the saved choice before each dialog.
     */
    public boolean isChecked;

    public FontModel(String name, boolean isChecked) {
        this.name = name;
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
