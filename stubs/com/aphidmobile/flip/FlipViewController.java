package com.aphidmobile.flip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Stand-in for the page-flip library's view (not served here). Its OpenGL flip animation is a
 * renderer and is not rebuilt: this plain view shows its adapter's pages one at a time, and a
 * horizontal swipe goes to the next page (right to left) or the previous one (left to right).
 */
public class FlipViewController extends FrameLayout {
    private Adapter adapter;
    private int selectedItemPosition;
    private float downX;

    public FlipViewController(Context context) {
        super(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        selectedItemPosition = 0;
        showPage();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    private void showPage() {
        View recycled = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        if (selectedItemPosition < adapter.getCount()) {
            addView(adapter.getView(selectedItemPosition, recycled, this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (distance < -slop && selectedItemPosition < adapter.getCount() - 1) {
                selectedItemPosition++;
                showPage();
            } else if (distance > slop && selectedItemPosition > 0) {
                selectedItemPosition--;
                showPage();
            }
        }
        return true;
    }
}
