/*
 * Empty type: Gson parses its object to a blank instance and writes back {}.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class FileSystemWriteGuard {

}
