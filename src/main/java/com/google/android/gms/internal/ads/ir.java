package com.google.android.gms.internal.ads;

import android.view.View;

// View binding of the crop and details layouts: the root, then the ids by name.
public final class ir {
    public final View x, y, z, A, B, C, D, E, F, G;

    public ir(View x, View y, View z, View A, View B, View C, View D, View E, View F, View G) {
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
