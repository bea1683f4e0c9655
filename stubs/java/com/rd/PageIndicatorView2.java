package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the page indicator library's view: a plain View that keeps its place in the home
 * layout. Nothing in the app calls a member of it.
 */
public class PageIndicatorView2 extends View {
    public PageIndicatorView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
