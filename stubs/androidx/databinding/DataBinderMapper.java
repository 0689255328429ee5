// Stand-in for the Android data binding runtime (androidx.databinding), which no served package provides: the layout-to-binding mapper base.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** Further mappers to ask after this one. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /** The binding for a root view of the layout, or null when this mapper does not map it. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null here; the real runtime declares this method abstract, so each mapper must implement
        // it.
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag "layout/<name>_0", or 0. */
    public int getLayoutId(String tag) {
        return 0;
    }
}
