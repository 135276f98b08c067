/*
 * Shows the fragment's already loaded ad, if there is one, and then closes its loading dialog.
 * When run() executes it reads three pieces of fragment state: adsManager, binding and
 * loadingDialog. If showing the ad throws a vd.k_2 or an IOException, the exception message
 * appears in a snackbar on the binding's coordinator view, in the error color. The dismiss sits in
 * a finally block, so it is attempted on every exit from the try, including a thrown exception.
 */
package app.details;

import a7.AdsManager;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dorvivel.nature.wallpapers.R;

import java.io.IOException;

import q.LayoutBinding;

import u9.SnackbarUtils;

// Shows the loaded ad, if there is one, and then dismisses the fragment's loading dialog.
public final class AdsDismissRunnable implements Runnable {
    /**
     * Picks the switch branch: 0 takes the first case and any other value takes the default, and
     * both branches run the same steps.
     */
    public final int type;
    /**
     * Read only inside run(), so its fields are seen as they are when the runnable runs, not as
     * they were when it was built.
     */
    public final WallpaperDetailsFragment fragment;

    public AdsDismissRunnable(WallpaperDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                final WallpaperDetailsFragment fragment = (WallpaperDetailsFragment) this.fragment;
                rd.f_2.p(fragment, "this$0");
                try {
                    try {
                        // never taken; lets the IOException handler below compile
                        if (false) {
                            throw (IOException) null;
                        }
                        // A null adsManager ends this path with a throw before showAd, and the
                        // finally block still dismisses the dialog.
                        AdsManager adsManager = fragment.adsManager;
                        if (adsManager == null) {
                            rd.f_2.U("adsManager");
                            throw null;
                        }
                        // When no ad has been loaded, nothing is shown and control goes straight
                        // to the dismiss in the finally block.
                        if (((z5.a_2) adsManager.loadedAd) != null) {
                            if (adsManager != null) {
                                adsManager.showAd();
                                // Breaking out of the switch from inside the try still runs the
                                // finally block first, so the dialog closes after showAd returns.
                                break;
                            } else {
                                rd.f_2.U("adsManager");
                                throw null;
                            }
                        }
                        break;
                    } catch (vd.k_2 exception) {
                        Context context = fragment.requireContext();
                        LayoutBinding binding = fragment.binding;
                        // A null binding throws from inside this handler, so no snackbar appears,
                        // though the finally block still dismisses the dialog.
                        if (binding == null) {
                            rd.f_2.U("binding");
                            throw null;
                        }
                        CoordinatorLayout coordinator = (CoordinatorLayout) binding.y;
                        rd.f_2.m(coordinator, "coordinator");
                        SnackbarUtils.showSnackbar(context, coordinator, String.valueOf(exception.getMessage()), 0, R.color.colorError);
                    } catch (IOException e) {
                        Context context = fragment.requireContext();
                        LayoutBinding binding = fragment.binding;
                        if (binding == null) {
                            rd.f_2.U("binding");
                            throw null;
                        }
                        CoordinatorLayout coordinator = (CoordinatorLayout) binding.y;
                        rd.f_2.m(coordinator, "coordinator");
                        SnackbarUtils.showSnackbar(context, coordinator, String.valueOf(e.getMessage()), 0, R.color.colorError);
                    }
                } finally {
                    // Runs after success, after no ad, after either handler and when an exception
                    // escapes; a null loadingDialog is skipped.
                    LoadingDialog dialog = fragment.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            // Any type other than 0 lands here and repeats the case 0 steps on the same fragment.
            default:
                final WallpaperDetailsFragment fragment1 = (WallpaperDetailsFragment) this.fragment;
                rd.f_2.p(fragment1, "this$0");
                try {
                    try {
                        // never taken; lets the IOException handler below compile
                        if (false) {
                            throw (IOException) null;
                        }
                        AdsManager adsManager = fragment1.adsManager;
                        if (adsManager == null) {
                            rd.f_2.U("adsManager");
                            throw null;
                        }
                        if (((z5.a_2) adsManager.loadedAd) != null) {
                            if (adsManager != null) {
                                adsManager.showAd();
                                break;
                            } else {
                                rd.f_2.U("adsManager");
                                throw null;
                            }
                        }
                        break;
                    } catch (vd.k_2 exception) {
                        Context context = fragment1.requireContext();
                        LayoutBinding binding = fragment1.binding;
                        if (binding == null) {
                            rd.f_2.U("binding");
                            throw null;
                        }
                        CoordinatorLayout coordinator = (CoordinatorLayout) binding.y;
                        rd.f_2.m(coordinator, "coordinator");
                        SnackbarUtils.showSnackbar(context, coordinator, String.valueOf(exception.getMessage()), 0, R.color.colorError);
                    } catch (IOException e) {
                        Context context = fragment1.requireContext();
                        LayoutBinding binding = fragment1.binding;
                        if (binding == null) {
                            rd.f_2.U("binding");
                            throw null;
                        }
                        CoordinatorLayout coordinator = (CoordinatorLayout) binding.y;
                        rd.f_2.m(coordinator, "coordinator");
                        SnackbarUtils.showSnackbar(context, coordinator, String.valueOf(e.getMessage()), 0, R.color.colorError);
                    }
                } finally {
                    LoadingDialog dialog = fragment1.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }
}
