// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.bean;

/**
 * A named entry of a pick list; key tells what kind of entry it is.
 */
public class ClassItem {
    private final String key;
    private final String name;

    public ClassItem(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
