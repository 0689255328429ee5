/*
 * Concrete binding for the update dialog layout, which binds no data. The public constructor lets
 * mapBindings fill a thirteen-slot array, with the root container in slot 0 and slots 1 to 12 from
 * the id table. The private constructor casts each slot to its widget type and passes them to
 * UpdateDialogBinding. The only state is a dirty flag that marks the first bind as pending until
 * executeBindings clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import terraria.gamesave.modapk.mod.R;

public class UpdateDialogBindingImpl extends UpdateDialogBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots must stay distinct and below 13, because the private constructor reads them by
        // number; for example, slot 12 becomes the icon image passed first.
        viewIds.put(R.id.linear_new_edition, 1);
        viewIds.put(R.id.tv_app_version_code, 2);
        viewIds.put(R.id.tv_app_size, 3);
        viewIds.put(R.id.tv_fragment_update_updateInfo, 4);
        viewIds.put(R.id.linear_update, 5);
        viewIds.put(R.id.tv_next_time, 6);
        viewIds.put(R.id.tv_update_immediately, 7);
        viewIds.put(R.id.tv_stronger_update, 8);
        viewIds.put(R.id.iv_fragment_update_rl, 9);
        viewIds.put(R.id.pb_progressButton_progressBar, 10);
        viewIds.put(R.id.tv_fragment_update_update, 11);
        viewIds.put(R.id.iv_fragment_update_icon, 12);
    }

    public UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, viewIds));
    }
    private UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the root view return this binding when the library looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    /**
     * Returns true from construction until the first executeBindings, since nothing else here sets
     * a flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
