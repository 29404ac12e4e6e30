/*
 * Base of every server reply: code 0 means success, and the setters are package-private so
 * HttpUtils can build failure replies.
 */
package com.solneto.xbqcore.net;

public class ApiResponse {
    private int code;
    private String message;

    public boolean success() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    void setCode(int code) {
        this.code = code;
    }

    void setMessage(String message) {
        this.message = message;
    }
}
