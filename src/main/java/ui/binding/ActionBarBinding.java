/*
 * Abstract holder for a layout with a back button; the subclass finds the button among the
 * inflated views and passes it in, and the constructor stores it.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton backButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backButton = backButton;
    }
}
