/*
 * Fills a user archive row from a UserArchiveBean. setArchive stores the bean, sets dirty bit 0x1
 * and requests a rebind. executeBindings then copies and clears the flags under the lock, reads
 * the archive time and filename, and writes them to the two text views. The constructor starts
 * with bit 0x2, so both texts are written once even before a bean is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miromex.archive.subwaysurf.bean.UserArchiveBean;

import terraria.gamesave.modapk.mod.R;

public class UserArchiveItemBindingImpl extends UserArchiveItemBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The filename and time texts in slots 1 and 2 are not listed, so mapBindings locates them
        // through their tags. The four ids here take slots 3 to 6 of the seven-slot array.
        viewIds.put(R.id.iv_archive_edit, 3);
        viewIds.put(R.id.btn_import_game, 4);
        viewIds.put(R.id.view_line, 5);
        viewIds.put(R.id.view_placeholder, 6);
    }

    public UserArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIds));
    }
    private UserArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Clears the tags that these two text views carried, now that mapping is done.
        this.archiveFilenameText.setTag(null);
        this.archiveTimeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under the lock means a setArchive call during this pass
        // sets a new bit and queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String archiveArchiveTime = null;
        java.lang.String archiveArchiveFilename = null;
        UserArchiveBean archive = mArchive;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the texts are
        // set; with a null bean both strings stay null and are written that way.
        if ((dirtyFlags & 0x3L) != 0) {



                if (archive != null) {
                    // read archive.archiveTime
                    archiveArchiveTime = archive.getArchiveTime();
                    // read archive.archiveFilename
                    archiveArchiveFilename = archive.getArchiveFilename();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveFilenameText, archiveArchiveFilename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveTimeText, archiveArchiveTime);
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
        flag 0 (0x1L): archive
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setArchive(UserArchiveBean Archive) {
        this.mArchive = Archive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
