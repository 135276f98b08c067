package q;

import android.view.View;

// View binding of the crop and details layouts: the root, then the ids by name.
public final class LayoutBinding {
    public final View x, y, z, A, B, C, D, E, F, G;

    public LayoutBinding(View x, View y, View z, View A, View B, View C, View D, View E, View F, View G) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
    }
}
