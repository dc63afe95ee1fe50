/*
 * Turns text into Base64 Blowfish ciphertext and back, building a new Cipher from the
 * string-resource key on each call. encrypt runs encryptWithoutEncodebanner and then URL-encodes
 * the result; decrypt undoes both steps, URL-decoding before Base64-decoding. Failures are logged,
 * and become null when encrypting and an empty string when decrypting.
 */
package com.valletra.iciciprulife.utils;

import android.util.Base64;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.logger.IpruLogger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish (ECB, PKCS5 padding) for the values kept in SharedPrefs and sent to the insurer's
 * services: Base64 text, URL-encoded unless the "WithoutEncode" form is asked for. The key is the
 * resource R.string.ENCRYPTION_KEY.
 */
public class EncryptionBlowfish {

    private static final String TAG = "EncryptionBlowfish";
    private static final String TRANSFORMATION = "Blowfish/ECB/PKCS5Padding";

    public static String encrypt(String value) {
        String encrypted = encryptWithoutEncodebanner(value);
        try {
            // URL-encoding is needed because Base64 can hold '+', '/' and '='; for example, '+'
            // becomes %2B. Null input or any failure gives null, so callers must check before
            // storing.
            return encrypted == null ? null : URLEncoder.encode(encrypted, "UTF-8");
        } catch (Exception e) {
            IpruLogger.e(TAG, "encrypt:- " + e.getMessage());
            return null;
        }
    }

    public static String encryptWithoutEncodebanner(String value) {
        if (value == null) {
            return null;
        }
        try {
            // The text is encrypted as UTF-8 bytes, and PKCS5 padding fills it to whole 8-byte
            // blocks, so 5 bytes become 8 and 8 bytes become 16.
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            IpruLogger.e(TAG, "encryptWithoutEncodebanner:- " + e.getMessage());
            return null;
        }
    }

    public static String decrypt(String value) {
        // Null, empty and failed input (bad Base64, bad padding, a different key) all give an
        // empty string, so a caller cannot tell them apart.
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            // Expects the form that encrypt makes: URLDecoder turns a bare '+' into a space, so
            // Base64 straight from encryptWithoutEncodebanner that contains '+' will not decode
            // here.
            byte[] bytes = Base64.decode(URLDecoder.decode(value, "UTF-8"), Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            IpruLogger.e(TAG, "decrypt:- " + e.getMessage());
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // The key is read through IpruApplication.getContext() on every call, and its UTF-8 bytes
        // are used as they are.
        byte[] key = IpruApplication.getContext().getString(R.string.ENCRYPTION_KEY).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "Blowfish"));
        return cipher;
    }
}
