/*
 * An empty class with no fields, so instances carry no data.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class Rewards {
}
