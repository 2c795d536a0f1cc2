package com.quavitro.gologin_mobile.ui.fontEdit;

/**
 * Callback contract that receives the FontModel a font-add action refers to.
 */
public interface AddFontClick {
    void addFont(FontModel fontModel);
}
