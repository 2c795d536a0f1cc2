/*
 * Field-less Gson target: every key of a matching object is dropped.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class Plugins__2 {

}
