package d.a0.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import d.i.j.k;
import d.i.j.n;
import d.i.j.w;

public class b_2 implements k {
    public final ViewPager b;
    public final Rect a;

    public b_2(ViewPager pager) {
        this.b = pager;
        // Reused by every call, so each call overwrites the previous values.
        this.a = new Rect();
    }

    @Override
    public w a(View v, w insets) {
        w defaultInsets = n.q(v, insets);
        if (defaultInsets.h()) {
            return defaultInsets;
        } else {
            Rect contentInsets = this.a;
            contentInsets.left = defaultInsets.c();
            contentInsets.top = defaultInsets.e();
            contentInsets.right = defaultInsets.d();
            contentInsets.bottom = defaultInsets.b();
            int count = this.b.getChildCount();
            // Each side keeps the smallest value seen across defaultInsets and every child's
            // result. With no children, the four values of defaultInsets are passed back.
            for (int i = 0; i < count; ++i) {
                w childInsets = n.e(this.b.getChildAt(i), defaultInsets);
                contentInsets.left = Math.min(childInsets.c(), contentInsets.left);
                contentInsets.top = Math.min(childInsets.e(), contentInsets.top);
                contentInsets.right = Math.min(childInsets.d(), contentInsets.right);
                contentInsets.bottom = Math.min(childInsets.b(), contentInsets.bottom);
            }
            return defaultInsets.i(contentInsets.left, contentInsets.top, contentInsets.right, contentInsets.bottom);
        }
    }
}
