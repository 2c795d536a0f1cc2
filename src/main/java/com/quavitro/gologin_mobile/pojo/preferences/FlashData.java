/*
 * No fields, so any JSON contents under this key are dropped.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class FlashData {

}
