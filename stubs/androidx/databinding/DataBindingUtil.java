// Stand-in for the Android data binding runtime (androidx.databinding), which no served package provides: inflates layouts and binds them through the app's mappers.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    static {
        DataBinderMapper app = new com.miromex.archive.subwaysurf.DataBinderMapperImpl();
        MAPPERS.add(app);
        MAPPERS.addAll(app.collectDependencies());
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    /** Binds a view whose tag is "layout/<name>_0". */
    public static <T extends ViewDataBinding> T bind(View root) {
        int layoutId = 0;
        for (DataBinderMapper mapper : MAPPERS) {
            if (layoutId == 0 && root.getTag() instanceof String) {
                layoutId = mapper.getLayoutId((String) root.getTag());
            }
        }
        // An untagged view or unknown tag goes on with layout id 0 here, where the real
        // DataBindingUtil throws IllegalArgumentException; nor is a binding already made for the
        // view reused.
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
