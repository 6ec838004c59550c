/*
 * Plain stand-in for the Facebook SDK 3.x Response, used because the Facebook SDK and its Graph
 * API cannot be had here. It only carries the error of a failed request (null on success).
 */
package com.facebook;

public class Response {
    private final String error;

    Response(String error) {
        this.error = error;
    }

    public final String getError() {
        return error;
    }
}
