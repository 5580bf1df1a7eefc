// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.popup.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.bean.ClassItem;

import java.util.List;

/**
 * A pick list of names; picking one closes it and calls the listener with its position.
 */
public class ListPopup {
    private final Context context;

    public ListPopup(Context context) {
        this.context = context;
    }

    public void show(View anchor, List<ClassItem> items, ClassItem selected, ItemClickListener listener) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        new AlertDialog.Builder(context).setSingleChoiceItems(names, items.indexOf(selected), (dialog, which) -> {
            dialog.dismiss();
            listener.onItemClicked(anchor, which, items.get(which));
        }).show();
    }
}
