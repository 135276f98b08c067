package vd;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// B is kotlinx.coroutines' scope.launch(block) under a renamed name; z is the app's own helper.
public final class i_2 {
    public static Object B(Object scope, Object context, fe.p_2 block, int defaultsMask) {
        CoroutineContext coroutineContext = context == null ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) context;
        return BuildersKt.launch((CoroutineScope) scope, coroutineContext, CoroutineStart.DEFAULT, (Function2) block);
    }

    // Whether an ad may follow the result dialog that is about to show.
    public static boolean z(Context context) {
        return u9.SnackbarUtils.canShowAds(context);
    }
}
