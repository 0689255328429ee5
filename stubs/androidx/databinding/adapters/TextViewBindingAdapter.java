// Stand-in for the Android data binding runtime (androidx.databinding), which no served package provides: the text setter the bindings call.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Sets even unchanged text here; the real adapter skips it.
        view.setText(text);
    }
}
