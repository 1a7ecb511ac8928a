/*
 * Unchecked exception whose five constructors each pass their arguments straight to the matching
 * RuntimeException constructor, so methods can throw it without declaring it.
 */
package com.brasarix.core.exception;

public class UserAuthentionException extends RuntimeException{


    public UserAuthentionException() {
        super();
    }


    /**
     * Lets callers turn off suppression and stack-trace capture.
     */
    public UserAuthentionException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public UserAuthentionException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserAuthentionException(String message) {
        super(message);
    }

    public UserAuthentionException(Throwable cause) {
        super(cause);
    }


}
