/*
 * Concrete binding for the web view screen, which binds no data. mapBindings fills a five-slot
 * array, with the root container in slot 0 and slots 1 to 4 from the id table. The private
 * constructor casts the slots and passes them up, registers itself on the root and queues a first
 * bind. executeBindings only clears the dirty flag, and hasPendingBindings stays true until it
 * does.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import terraria.gamesave.modapk.mod.R;

public class WebViewBindingImpl extends WebViewBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These slot numbers must match the casts below; for example, wv_webView in slot 4 becomes
        // the WebView, and the size of 5 passed to mapBindings covers slots 0 to 4.
        viewIds.put(R.id.actionBar_back, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.view_line, 3);
        viewIds.put(R.id.wv_webView, 4);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // Nothing is bound in this layout, so a pass only resets the flag that the constructor
        // set.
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
