/*
 * Fieldless class: Gson ignores its object's keys and writes {}.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class FontAccess {

}
