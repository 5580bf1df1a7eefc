// Stand-in for the ad SDK (com.viterbi.basecore): it shows no ad and calls each callback at once.
package com.viterbi.basecore;

/**
 * Placement keys.
 */
public class CoreKeys {
    public static final String MAIN_PAGE = "main_page";
    public static final String MAIN_TWO = "main_two";
}
