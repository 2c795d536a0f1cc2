package com.quavitro.gologin_mobile.ui.profile;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the first payload claim from a JWT without checking its signature.
 */
public class TokenUtils {

    public static String decoded(String JWTEncoded) throws Exception {
        try {
            String[] split = JWTEncoded.split("\\.");

            // Index 1 is the payload; a token without a dot throws ArrayIndexOutOfBoundsException.
            String strDecoded = getJson(split[1]);

            // The claim ends at the first "\",\"", or at the last quote of a payload with one claim.
            int secondTerm = strDecoded.indexOf("\",\"");
            if (secondTerm == -1) {
                secondTerm = strDecoded.lastIndexOf("\"");
            }

            // value of the first claim in the JWT payload, after a fixed-length prefix
            return strDecoded.substring(10, secondTerm);

        } catch (UnsupportedEncodingException e) {
        }

        return null;
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
