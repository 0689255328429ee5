// Stand-in for the Android data binding runtime (androidx.databinding), which no served package provides: the base of the generated bindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    /**
     * Component and localFieldCount are ignored here; the real base keeps the component and sizes
     * its observable-field listeners by that count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Binds at once (the runtime would post this to the next frame). */
    protected void requestRebind() {
        executePendingBindings();
    }

    /** Nothing observes the bindings here, so there is no one to notify. */
    protected void notifyPropertyChanged(int fieldId) {
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only stored here; the real one also ties the bindings' updates to that owner's
        // lifecycle.
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Collects the bound views into slots: the root tagged "layout/<name>_0" into slot 0, views
     * tagged "binding_N" into slot N, and views whose id is in viewIds into that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, SparseIntArray viewIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout")) {
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text != null && text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewIds != null && view.getId() != View.NO_ID) {
            index = viewIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewIds, false);
            }
        }
    }
}
