/*
 * Replacement for PhotoView (com.github.chrisbanes.photoview), written for this app only. The app uses it
 * only as an ImageView inflated from its layout (ActivityImageviewBinding.ivDisplay), loaded by Glide and
 * given a click listener, so this is a plain ImageView with the three inflation constructors and no zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
