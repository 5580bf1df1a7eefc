// Stand-in for the ad SDK (com.viterbi.basecore): it shows no ad and calls each callback at once.
package com.viterbi.basecore;

/**
 * Page keys.
 */
public class PageType {
    public static final String MINE = "mine";
}
