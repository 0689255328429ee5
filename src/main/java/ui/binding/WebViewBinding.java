/*
 * Abstract holder for a screen with a back button, a title and a WebView. It stores these as
 * public fields from the views the subclass passes in, in the order of the subclass's casts.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton backButton, TextView titleText, View viewLine, WebView webView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backButton = backButton;
      this.titleText = titleText;
      this.webView = webView;
    }
}
