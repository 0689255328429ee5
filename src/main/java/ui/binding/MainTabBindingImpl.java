/*
 * Concrete binding for the main tab layout, which has no data expressions. The public constructor
 * has mapBindings place the inflated views into a ten-slot array: slot 0 is cast as the root
 * container, and slots 1 to 9 come from the id table. The private constructor casts each slot and
 * passes it to MainTabBinding. The dirty flag only records one pending first bind; the constructor
 * sets it and executeBindings clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import terraria.gamesave.modapk.mod.R;

public class MainTabBindingImpl extends MainTabBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each id gets a distinct slot from 1 to 9. The array size of 10 passed to mapBindings
        // must stay one above the highest slot, or slot 9 would not fit.
        viewIds.put(R.id.status_bar_fix, 1);
        viewIds.put(R.id.linear_title, 2);
        viewIds.put(R.id.ib_mod_more, 3);
        viewIds.put(R.id.iv_update_red, 4);
        viewIds.put(R.id.view_pager, 5);
        viewIds.put(R.id.view_line, 6);
        viewIds.put(R.id.rg_tab, 7);
        viewIds.put(R.id.rb_local_archive, 8);
        viewIds.put(R.id.rb_archive_backup, 9);
    }

    public MainTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, viewIds));
    }
    private MainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (com.miromex.archive.subwaysurf.view.AutoScrollViewPager) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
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
