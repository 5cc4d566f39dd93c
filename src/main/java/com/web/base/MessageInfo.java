/*
 * Serializable, which lets it travel as an Intent extra; Gson fills both fields by name and leaves
 * a missing key null.
 */
package com.web.base;

import java.io.Serializable;

/**
 * A push message, read from JSON such as {"title":"Sale","content":"Today only"}.
 */
public class MessageInfo implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
