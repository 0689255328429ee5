/*
 * Shows a MorePopBean's name in the name text. setMorePop stores the bean, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags under the lock, reads the
 * name and writes it. The constructor starts with bit 0x2, so the text is written once even if no
 * bean is ever set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miromex.archive.subwaysurf.bean.MorePopBean;

import terraria.gamesave.modapk.mod.R;

public class MorePopBindingImpl extends MorePopBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The name text in slot 1 is absent from this table, so mapBindings finds it through its
        // tag. The two images take slots 2 and 3 of the four-slot array.
        viewIds.put(R.id.iv_pop_icon, 2);
        viewIds.put(R.id.iv_update_red, 3);
    }

    public MorePopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
    }
    private MorePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String morePopName = null;
        MorePopBean morePop = mMorePop;

        // After construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so a null bean writes a
        // null name. When the flags are 0x0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (morePop != null) {
                    // read morePop.name
                    morePopName = morePop.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, morePopName);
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
        flag 0 (0x1L): morePop
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setMorePop(MorePopBean MorePop) {
        this.mMorePop = MorePop;
        synchronized(this) {
            // The bit is ORed in so that an initial bit not yet processed stays set, and the
            // pending bind still covers it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
