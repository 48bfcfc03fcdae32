// Stand-in for androidx.drawerlayout's DrawerLayout, which the reachable registries do not serve.
// Children with a layout_gravity are drawers: hidden until openDrawer names their side.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    public void openDrawer(int gravity) {
        show(gravity);
    }

    public void closeDrawers() {
        show(LayoutParams.UNSPECIFIED_GRAVITY);
    }

    private void show(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = ((LayoutParams) child.getLayoutParams()).gravity;
            if (side != LayoutParams.UNSPECIFIED_GRAVITY) {
                child.setVisibility(side == gravity ? VISIBLE : GONE);
            }
        }
    }
}
