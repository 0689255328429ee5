/*
 * Abstract base for the update dialog layout. Its constructor accepts twelve views and passes the
 * binding component, root and field count to ViewDataBinding; it declares no view fields of its
 * own.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UpdateDialogBinding extends ViewDataBinding {

    /**
     * The twelve view arguments follow the order in which the subclass casts them from its
     * numbered array slots.
     */
    public UpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFragmentUpdateIcon, RelativeLayout ivFragmentUpdateRl,
        LinearLayout linearNewEdition, LinearLayout linearUpdate, ProgressBar pbProgressButtonProgressBar,
        TextView tvAppSize, TextView tvAppVersionCode, TextView tvFragmentUpdateUpdate,
        TextView tvFragmentUpdateUpdateInfo, TextView tvNextTime, TextView tvStrongerUpdate,
        TextView tvUpdateImmediately) {
      super(_bindingComponent, _root, _localFieldCount);
    }
}
