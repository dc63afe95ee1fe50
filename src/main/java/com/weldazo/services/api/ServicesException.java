package com.weldazo.services.api;

/** Thrown by the service builders when a request cannot be made as set up. */
public class ServicesException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public ServicesException(String message) {
        super(message);
    }
}
