package by.pelnovia.recipes.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.pager.StatefulFragmentPagerAdapter;

/**
 * Sizes its height to the page at the current item index rather than to the incoming height spec.
 */
public final class CustomViewPager extends ViewPager {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        int childCount = getChildCount();
        // The page shown at the current item: child order follows when pages were attached.
        Fragment current = ((StatefulFragmentPagerAdapter) getAdapter()).getCurrentFragment();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child is measured with an unbounded height to get its natural height. Only the
            // current page's view counts.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height && current != null && child == current.getView())
                height = h;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        // Measures again with that height as an exact spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
