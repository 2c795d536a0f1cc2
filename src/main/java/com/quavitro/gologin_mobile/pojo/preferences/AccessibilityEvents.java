/*
 * Empty class, so Gson mapping JSON into it keeps nothing.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class AccessibilityEvents {
}
