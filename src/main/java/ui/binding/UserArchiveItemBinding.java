/*
 * Abstract holder for one user archive row. It keeps the filename text, time text, divider and
 * placeholder views as public fields, plus the bean whose filename and time the subclass writes
 * into the texts.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.miromex.archive.subwaysurf.bean.UserArchiveBean;

public abstract class UserArchiveItemBinding extends ViewDataBinding {
    public final AppCompatTextView archiveFilenameText;
    public final AppCompatTextView archiveTimeText;
    public final View dividerLine;
    public final View placeholderView;

    /**
     * Holds the last value given to setArchive, which is read when bindings run; it may be null.
     */
    public UserArchiveBean mArchive;

    /**
     * The argument order follows the subclass's casts from numbered array slots.
     */
    public UserArchiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton importGameButton, AppCompatImageView editImage,
        AppCompatTextView archiveFilenameText, AppCompatTextView archiveTimeText,
        View dividerLine, View placeholderView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.archiveFilenameText = archiveFilenameText;
      this.archiveTimeText = archiveTimeText;
      this.dividerLine = dividerLine;
      this.placeholderView = placeholderView;
    }

    public abstract void setArchive(UserArchiveBean archive);
}
