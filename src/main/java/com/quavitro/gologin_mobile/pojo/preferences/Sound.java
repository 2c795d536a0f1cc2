/*
 * Empty Gson target that accepts any JSON object and keeps nothing.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class Sound {
}
