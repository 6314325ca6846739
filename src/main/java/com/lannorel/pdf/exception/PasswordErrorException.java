package com.lannorel.pdf.exception;

/**
 * The document needs a password, or the given one is wrong.
 */
public class PasswordErrorException extends Exception {

    public PasswordErrorException(Throwable cause) {
        super("password required or wrong", cause);
    }
}
