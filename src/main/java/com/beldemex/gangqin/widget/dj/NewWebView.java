package com.beldemex.gangqin.widget.dj;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * WebView that reports whether it is scrolled to the top, to the bottom, or in between.
 */
public class NewWebView extends WebView {

    private ScrollListener scrollListener;

    public interface ScrollListener {
        void onTop(int l, int t, int oldl, int oldt);

        void onBottom(int l, int t, int oldl, int oldt);

        void onScrolled(int l, int t, int oldl, int oldt);
    }

    public NewWebView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        // bottom reached when the scaled content height matches the visible bottom edge
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1.0f) {
            scrollListener.onBottom(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            scrollListener.onTop(l, t, oldl, oldt);
        } else {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }
}
