/*
 * Has no fields, so Gson reads a JSON object into nothing.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class ChromeUrlOverrides {
}
