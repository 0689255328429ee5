/*
 * Abstract holder for a permission dialog layout. Of the seven views it receives, it keeps the
 * cancel and confirm texts as public fields.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding extends ViewDataBinding {
    public final TextView cancelText;
    public final TextView confirmText;

    /**
     * Arguments arrive in the order the subclass casts them from its array slots, so reordering
     * them here needs matching changes there.
     */
    public PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView permissionApplyImage, LinearLayout linearConfirm, TextView cancelText,
        TextView confirmText, AppCompatTextView contentText, AppCompatTextView introductionText,
        AppCompatTextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cancelText = cancelText;
      this.confirmText = confirmText;
    }
}
