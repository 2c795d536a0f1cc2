package com.quavitro.gologin_mobile.pojo.preferences;

/**
 * Empty type: Gson drops its object's contents and writes back {}.
 */
public class Geolocation {

}
