/*
 * Window-insets listener for a ViewPager that hands the same insets to every page, so one page
 * consuming them does not starve the others. It first runs the pager's own default handling and
 * returns at once if that consumed the insets; otherwise the returned value keeps, on each side,
 * the smallest inset left by the pager or by any child.
 */
package d.a0.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class b_2 implements OnApplyWindowInsetsListener {
    public final ViewPager b;
    public final Rect a;

    public b_2(ViewPager pager) {
        this.b = pager;
        this.a = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(v, insets);
        if (defaultInsets.isConsumed()) {
            return defaultInsets;
        } else {
            Rect contentInsets = this.a;
            contentInsets.left = defaultInsets.getSystemWindowInsetLeft();
            contentInsets.top = defaultInsets.getSystemWindowInsetTop();
            contentInsets.right = defaultInsets.getSystemWindowInsetRight();
            contentInsets.bottom = defaultInsets.getSystemWindowInsetBottom();
            int count = this.b.getChildCount();
            for (int i = 0; i < count; ++i) {
                // Each child gets defaultInsets rather than the previous child's result; with top
                // 24, one child leaving 0 and another leaving 24 makes the reported top 0.
                WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.b.getChildAt(i), defaultInsets);
                contentInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), contentInsets.left);
                contentInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), contentInsets.top);
                contentInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), contentInsets.right);
                contentInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), contentInsets.bottom);
            }
            return defaultInsets.replaceSystemWindowInsets(contentInsets.left, contentInsets.top, contentInsets.right, contentInsets.bottom);
        }
    }
}
