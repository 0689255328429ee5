/*
 * Abstract holder for a layout with two images and a name text. It keeps the name text and the
 * bean whose name the subclass shows in that text.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miromex.archive.subwaysurf.bean.MorePopBean;

public abstract class MorePopBinding extends ViewDataBinding {
    public final TextView nameText;

    public MorePopBean mMorePop;

    public MorePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView popIconImage, ImageView updateRedImage, TextView nameText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.nameText = nameText;
    }

    public abstract void setMorePop(MorePopBean morePop);
}
