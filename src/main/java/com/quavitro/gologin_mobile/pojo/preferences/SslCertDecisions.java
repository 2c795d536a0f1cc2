/*
 * Empty Gson target: any JSON object deserializes here, keeping no fields.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

public class SslCertDecisions {
}
