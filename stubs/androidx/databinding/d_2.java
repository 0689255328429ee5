// Stand-in for the Android data binding runtime (androidx.databinding), which no served package provides: the layout-to-binding mapper base.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class d_2 {
    /** Further mappers to ask after this one. */
    public List<d_2> a() {
        return Collections.emptyList();
    }

    /** The binding for a root view of the layout, or null when this mapper does not map it. */
    public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag "layout/<name>_0", or 0. */
    public int d(String tag) {
        return 0;
    }
}
