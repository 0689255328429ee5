/*
 * Concrete binding for the permission dialog layout, which binds no data. The public constructor
 * has mapBindings fill an eight-slot array: slot 0 holds the root container and slots 1 to 7 come
 * from the id table. The private constructor casts the slots and hands them up. The dirty flag
 * records one pending first bind until executeBindings clears it, and hasPendingBindings reports
 * that flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import terraria.gamesave.modapk.mod.R;

public class PermissionDialogBindingImpl extends PermissionDialogBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These slot numbers must match the casts below; for example, tv_cancel in slot 6 becomes
        // the cancel text, and tv_confirm in slot 7 becomes the confirm text.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_introduction, 2);
        viewIds.put(R.id.tv_content, 3);
        viewIds.put(R.id.iv_permission_apply, 4);
        viewIds.put(R.id.linear_confirm, 5);
        viewIds.put(R.id.tv_cancel, 6);
        viewIds.put(R.id.tv_confirm, 7);
    }

    public PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, viewIds));
    }
    private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Setting bit 0x1 makes hasPendingBindings return true until the scheduled executeBindings
        // resets the flags to 0.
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
