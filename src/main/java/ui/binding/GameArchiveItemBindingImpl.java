/*
 * Fills a game archive row from a GameArchiveBean. setGame stores the bean, sets dirty bit 0x1 and
 * requests a rebind. Later, executeBindings takes and clears the flags under the lock, reads the
 * sharer and title from the bean and writes them to the two text views. The constructor sets bit
 * 0x2 so that the first pass runs even before any bean is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miromex.archive.subwaysurf.bean.GameArchiveBean;

import terraria.gamesave.modapk.mod.R;

public class GameArchiveItemBindingImpl extends GameArchiveItemBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only views without bound text are listed here. Slots 1 and 2, which are cast below as
        // the title and sharer texts, are not in this table, so mapBindings must find them through
        // the views' tags.
        viewIds.put(R.id.card_view, 3);
        viewIds.put(R.id.iv_app_icon, 4);
        viewIds.put(R.id.btn_import_game, 5);
    }

    public GameArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
    }
    private GameArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.sharerText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock. A setGame call that arrives during this
        // pass sets a fresh bit and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameArchiveTitle = null;
        java.lang.String gameSharer = null;
        GameArchiveBean game = mGame;

        // The mask 0x3 covers both the game bit and the initial bit. Right after construction the
        // flags are 0x2, and 0x2 & 0x3 is non-zero, so the texts are written even with no bean; a
        // null bean leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (game != null) {
                    // read game.sharer
                    gameSharer = game.getSharer();
                    // read game.archiveTitle
                    gameArchiveTitle = game.getArchiveTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharerText, gameSharer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameArchiveTitle);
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
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setGame(GameArchiveBean Game) {
        this.mGame = Game;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a first-bind bit 0x2 that has not run
            // yet is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
