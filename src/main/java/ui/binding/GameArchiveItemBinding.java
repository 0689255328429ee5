/*
 * Abstract holder for one game archive list row. It keeps the row's layout and two text views as
 * public fields, and it carries the bean whose sharer and title the subclass writes into those
 * texts.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miromex.archive.subwaysurf.bean.GameArchiveBean;

public abstract class GameArchiveItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView sharerText;
    public final AppCompatTextView titleText;

    /**
     * Holds the last value passed to setGame, which the subclass reads when bindings run; it may
     * be null.
     */
    public GameArchiveBean mGame;

    public GameArchiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton importGameButton, CardView cardView, ConstraintLayout rootLayout,
        AppCompatImageView appIconImage, TextView sharerText, AppCompatTextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.sharerText = sharerText;
      this.titleText = titleText;
    }

    public abstract void setGame(GameArchiveBean game);
}
