// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface ItemClickListener {
    void onItemClicked(View view, int position, Object object);
}
