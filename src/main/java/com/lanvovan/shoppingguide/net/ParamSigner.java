package com.lanvovan.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request protocol of the shopping API: every value is sent encoded, and the request carries
 * a time stamp {@code t} and a {@code sign} over all of its parameters.
 */
public class ParamSigner {

    /**
     * Appended after the last "k=v&" pair of the sign text. It is never sent as a param.
     */
    private static final String APP_KEY = "sg659960-app-key";

    /** URL-safe Base64 (no padding, no line breaks) of the UTF-8 bytes of the value. */
    public static String encode(String value) {
        byte[] bytes = value.getBytes(Charset.forName("UTF-8"));
        // URL_SAFE uses - and _ in place of + and /, so values can sit in a query as they are.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Returns the (already encoded) params as strings, plus {@code t} (the encoded current epoch
     * seconds) and {@code sign}: lowercase hex MD5 of "k=v&" for each key in sorted order,
     * followed by the app key. The context is not read.
     */
    public static Map<String, String> sign(Map<String, Object> params, Context context) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values are only turned into strings here, so callers must encode them first.
            signed.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // t is added before the text is built, so the sign covers it. It is in seconds, not
        // millis.
        signed.put("t", encode(String.valueOf(System.currentTimeMillis() / 1000L)));
        StringBuilder text = new StringBuilder();
        // TreeMap iterates in key order, so the sign does not depend on the caller's map order.
        // For example, {r:A, t:B} gives "r=A&t=B&" then the key.
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append(APP_KEY);
        // sign is added after the text is built, so it never signs itself.
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff stops negative bytes from printing as ffffff.. Each byte gives two hex
                // digits, 32 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this should not be reached.
            throw new IllegalStateException(e);
        }
    }
}
