/*
 * Holds one page of list results, read back through getContent.
 */
package com.solneto.xbqcore.net;

import java.util.List;

public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
