/*
 * Title and content of one book. With no setters, the private fields are filled reflectively, as
 * Gson does.
 */
package com.fenronor.learn.model;

import java.io.Serializable;

/**
 * A classic book from assets/guji.json.
 */
public class GuJiBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
