package com.fenronor.learn.common;

/**
 * Tab and category names. names, NAMES, typeNames and SEARCH_CATEGORIES are one list: index 0
 * prose, 1 famous lines, 2 authors.
 */
public class CategoryNames {
    /** Home tabs: all prose, then the prose types. */
    public static final String[] tabNames = {"全部", "写景", "议论", "叙事", "抒情"};
    /** Keys of TwoMainFragment's categories 作者 古籍 诗文 朝代 名句, in that order. */
    public static final String[] TYPES = {"zz", "gj", "sw", "cd", "mj"};
    public static final String[] names = {"文言文", "名句", "作者"};
    public static final String[] NAMES = names;
    public static final String[] typeNames = names;
    public static final String[] SEARCH_CATEGORIES = names;
}
