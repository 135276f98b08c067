package v1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

// Renamed DividerItemDecoration: a is the divider.
public final class k_2 extends DividerItemDecoration {
    public static final int[] d = {android.R.attr.listDivider};
    public android.graphics.drawable.Drawable a;

    public k_2(Context context) {
        super(context, VERTICAL);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        useDivider();
        super.onDraw(canvas, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        useDivider();
        super.getItemOffsets(outRect, view, parent, state);
    }

    private void useDivider() {
        if (a != null && a != getDrawable()) setDrawable(a);
    }
}
