/*
 * Fieldless class: Gson discards any keys inside its JSON object.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class FileSystemReadGuard {

}
