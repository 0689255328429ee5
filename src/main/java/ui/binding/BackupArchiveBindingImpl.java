/*
 * Concrete binding for the backup screen layout. The public constructor lets mapBindings walk the
 * inflated tree and place each view in a six-slot array, using the id table below. The private
 * constructor casts those slots to the expected widget types and passes them up. The layout binds
 * no data, so the dirty flag only marks that one first bind is pending until executeBindings
 * clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import terraria.gamesave.modapk.mod.R;

public class BackupArchiveBindingImpl extends BackupArchiveBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These slot numbers decide where each view lands, and the private constructor's casts
        // read the same numbers. For example, recycler_view goes to slot 4 and is passed up as the
        // list view, and size 6 passed to mapBindings covers slots 0 to 5.
        viewIds.put(R.id.btn_backup_archive, 1);
        viewIds.put(R.id.tv_archive_reminder, 2);
        viewIds.put(R.id.tv_archive_backup_list, 3);
        viewIds.put(R.id.recycler_view, 4);
        viewIds.put(R.id.tv_official_website, 5);
    }

    public BackupArchiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
    }
    private BackupArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
