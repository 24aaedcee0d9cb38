/* Stand-in for Fast Android Networking's error (the library is not served here): why a request failed. */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
