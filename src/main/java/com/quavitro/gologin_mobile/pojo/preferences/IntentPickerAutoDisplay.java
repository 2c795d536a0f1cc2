/*
 * Empty Gson target; nested JSON keys are ignored on read.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class IntentPickerAutoDisplay {
}
