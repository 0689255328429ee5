/*
 * Abstract holder for the main tab screen. The constructor receives nine views and keeps the more
 * button, the tab group, the status bar spacer view and the auto-scrolling pager as public fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.miromex.archive.subwaysurf.view.AutoScrollViewPager;

public abstract class MainTabBinding extends ViewDataBinding {
    public final AppCompatImageButton ibModMore;
    public final RadioGroup rgTab;
    public final View statusBarFix;

    public final AutoScrollViewPager viewPager;

    /**
     * The parameter order must line up with the subclass's casts, because the subclass takes each
     * view from its numbered array slot.
     */
    public MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton ibModMore, ImageView ivUpdateRed, RelativeLayout linearTitle,
        RadioButton rbArchiveBackup, RadioButton rbLocalArchive, RadioGroup rgTab,
        View statusBarFix, View viewLine, AutoScrollViewPager viewPager) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ibModMore = ibModMore;
      this.rgTab = rgTab;
      this.statusBarFix = statusBarFix;
      this.viewPager = viewPager;
    }
}
