// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.base;

/**
 * Marks a screen's presenter.
 */
public interface BasePresenter {
}
