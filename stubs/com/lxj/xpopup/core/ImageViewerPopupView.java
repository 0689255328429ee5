// Stand-in for XPopup (com.lxj.xpopup), which no served package provides: a full-screen dialog that shows one picture.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView {
    private final Context context;
    private final int position;
    private final List<Object> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private ImageView srcView;

    public ImageViewerPopupView(Context context, int position, List<Object> urls,
            OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        this.context = context;
        this.position = position;
        this.urls = urls;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    /** Opens the picture at the position full screen; a tap on it closes the viewer. */
    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        // Only this picture is loaded, so other urls cannot be paged to; XPopup's viewer pages
        // through the whole list.
        imageLoader.loadImage(position, urls.get(position), image);
        dialog.show();
        srcViewUpdateListener.onSrcViewUpdate(this, position);
    }

    /** The view the picture was opened from. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }
}
