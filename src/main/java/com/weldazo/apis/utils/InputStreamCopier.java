/*
 * Buffers a whole input stream into memory once, so its bytes can be read again any number of
 * times. It also builds a REST base URL from the account's API key.
 */
package com.weldazo.apis.utils;

import com.weldazo.services.account.MapmyIndiaAccountManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamCopier {

    private static final String BASE_URL = "https://apis.maps.example/advancedmaps/v1/";
    /**
     * Appends the current REST API key and a slash to BASE_URL on every call.
     */
    private static String getBaseUrl(){
        return BASE_URL + MapmyIndiaAccountManager.getInstance().getRestAPIKey() + "/";
    }
    private InputStream input;
    private ByteArrayOutputStream buffer;


    public InputStreamCopier() {
    }

    /**
     * Make an in-memory copy from 'input'.
     */
    public InputStreamCopier(InputStream input) {
        // The whole stream is read to the end in the constructor; an IOException is printed and
        // rethrown.
        this.input = input;
        try {
            copyInput();
        } catch (IOException e) {
            System.out.println("IOException in CopyInputStream");
            System.out.println(e.toString());
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads 256-byte chunks until -1. total rises by 256 per read regardless of r, so a 300-byte
     * stream read as 256 then 44 returns 512.
     */
    private int copyInput() throws IOException {
        int total = 0;
        buffer = new ByteArrayOutputStream();
        byte[] b = new byte[256];
        int r;

        while (true) {
            r = input.read(b);
            if (r == -1)
                break;
            total += 256;
            buffer.write(b, 0, r);
        }
        buffer.flush();
        return total;
    }

    /**
     * Each call gives a fresh stream positioned at byte 0 over its own copy of the bytes.
     */
    public ByteArrayInputStream toInputStream() {
        ByteArrayInputStream buffin = new ByteArrayInputStream(
                buffer.toByteArray());
        return buffin;
    }

}
