// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.base;

import android.view.View;

/**
 * Makes a layout's binding class: layout activity_main gives ActivityMainBinding, looked up in the
 * "databinding" package beside the owner's package or one of its parents.
 */
final class Bindings {
    private Bindings() {
    }

    @SuppressWarnings("unchecked")
    static <VB> VB create(Object owner, View root, int layoutId) {
        StringBuilder name = new StringBuilder();
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        name.append("Binding");
        String pkg = owner.getClass().getPackage().getName();
        while (!pkg.isEmpty()) {
            try {
                Class<?> cls = Class.forName(pkg + ".databinding." + name, true, owner.getClass().getClassLoader());
                return (VB) cls.getConstructor(View.class).newInstance(root);
            } catch (ClassNotFoundException e) {
                pkg = pkg.contains(".") ? pkg.substring(0, pkg.lastIndexOf('.')) : "";
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
