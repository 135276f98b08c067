/*
 * Hosts the app's three main screens and starts its background work. onCreate builds the view
 * binding by hand, asks for the notification permission and requests a messaging token. It then
 * records a first-use time, starts an update-info check and a consent request, adds or restores
 * three fragments in one container, and hooks up bottom navigation and back handling. Only one
 * fragment is visible at a time: activeFragment tracks it, switchFragment moves it, and
 * onSaveInstanceState stores it so that onCreate can restore it. onResume and onPause register and
 * unregister the update manager's install-state listener, and ad startup depends on consent and on
 * the adsRequested flag.
 */
package com.dorvivel.nature.wallpapers;

import a7.ConsentInformation;
import a7.ConsentRegistry;
import a7.PlayCoreLogger;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import c.BackCallback;

import ca.ResultCallback;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import dc.InitializeAdsBlock;
import dc.MainActivityListener;

import app.details.FavoriteFragment;
import app.details.HomeFragment;
import app.details.SettingsFragment;
import app.details.UpdateInfoListener;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import k2.ConsentRequester;

import l6.UpdateException;

import m.InAppUpdateManager;

import o8.AppUpdateManagerImpl;
import o8.AppUpdateRunnable;
import o8.PlayCoreAppUpdateService;

import p8.UpdateHandler;

import q.ActivityMainMountainBinding;

import q0.ConsentRequestTask;

import q8.InstallStateListener;

import rd.Intrinsics;

import u9.SnackbarUtils;

import v8.ConsentRequestParameters;

import vd.AppUtils;

import z0.UpdateInfoCallback;

public final class MainActivityMountain extends AppCompatActivity {
    /**
     * Set in onCreate, and every read in this class stops at a null check instead of going on with
     * a null binding.
     */
    public ActivityMainMountainBinding binding;
    /**
     * The one fragment currently shown in nav_host_fragment, saved and restored under
     * ACTIVE_FRAGMENT_KEY.
     */
    public Fragment activeFragment;
    public ConsentInformation consentInformation;
    /**
     * Created in the constructor because registerForActivityResult must be called before the
     * activity is started; onCreate launches it.
     */
    public final ActivityResultLauncher permissionLauncher;
    public InAppUpdateManager inAppUpdateManager;
    public FragmentManager fragmentManager;
    public long lastTimestamp;
    /**
     * Set to true by the first initializeAds call, so calls made after that return early.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public final BackCallback backPressedCallback;
    public static final int INITIAL_STATE = 0;
    /**
     * The same key is used by onSaveInstanceState to store the active fragment and by onCreate to
     * read it back.
     */
    private static final String ACTIVE_FRAGMENT_KEY = "active_fragment";

    // Shows or hides the ad container.
    public static final void setAdContainerVisible(MainActivityMountain mountain, boolean visible) {
        // Static, so callers pass the activity in. A true value maps to View.VISIBLE (0) and false
        // to View.GONE (8), so a hidden container takes no layout space.
        ActivityMainMountainBinding currentBinding = mountain.binding;
        if (currentBinding == null) {
            Intrinsics.U("binding");
            throw null;
        }
        ((FrameLayout) currentBinding.adViewContainer).setVisibility(visible ? 0 : 8);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be passed straight to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_main_mountain, null, false);
        // missingId always holds the id being looked up, so the exception at the end names the
        // first absent view; for example, if the container exists but bottom_navigation does not,
        // missingId is bottom_navigation when the nested checks fall through.
        int missingId = R.id.ad_view_container;
        FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.bottom_navigation;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation);
            if (bottomNavigationView != null) {
                missingId = R.id.coordinator;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator);
                if (coordinatorLayout != null) {
                    missingId = R.id.nav_host_fragment;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
                    if (frameLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        // The binding is built only after all four child views are found.
                        binding = new ActivityMainMountainBinding(constraintLayout, adViewContainer, bottomNavigationView, coordinatorLayout, frameLayout, 12);
                        setContentView(constraintLayout);
                        // Hide the action bar
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.hide();
                        }
                        // 0 is PackageManager.PERMISSION_GRANTED, so the request is launched only
                        // when notification permission is not held, and its result goes to the
                        // callback registered in the constructor.
                        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        }

                        // Run a FirebaseMessaging task on its executor and listen for the result
                        FirebaseMessaging messaging;
                        synchronized (FirebaseMessaging.class) {
                            messaging = FirebaseMessaging.getInstance();
                        }
                        // The token task runs on the messaging executor, and the listener receives
                        // its result later. onCreate does not wait for it.
                        messaging.getToken().addOnCompleteListener(new ResultCallback(0));

                        // First install date to compute install days
                        SharedPreferences sharedPreferences = getSharedPreferences("install_date", 0);
                        Intrinsics.m(sharedPreferences, "getSharedPreferences(...)");
                        String key = "install_date_key";
                        // The time is written only when the key is absent, so the first launch's
                        // time is kept and later launches leave it alone; apply writes it
                        // asynchronously.
                        if (!sharedPreferences.contains(key)) {
                            sharedPreferences.edit().putLong(key, System.currentTimeMillis()).apply();
                        }
                        // getInstallDays is called twice, once for the check and again for the log
                        // message.
                        if (AppUtils.getInstallDays(this) >= 2L) {
                            Log.i("install", "days is " + AppUtils.getInstallDays(this));
                            SnackbarUtils.show(this);
                        }

                        // Initialize in-app updates via InAppUpdateManager
                        ActivityMainMountainBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.U("binding");
                            throw null;
                        }
                        CoordinatorLayout coordinator = (CoordinatorLayout) currentBinding.coordinator;
                        Intrinsics.m(coordinator, "coordinator");
                        // Kept in a field because onPause and onResume use its listener.
                        InAppUpdateManager updateManager = new InAppUpdateManager(this, coordinator);
                        inAppUpdateManager = updateManager;
                        AppUpdateManagerImpl appUpdateManager = (AppUpdateManagerImpl) updateManager.appUpdateManager;
                        String packageName = appUpdateManager.context.getPackageName();
                        PlayCoreAppUpdateService updateService = appUpdateManager.service;
                        UpdateHandler updateHandler = updateService.handler;
                        Task updateInfoTask;
                        // With no handler, the task fails at once with an UpdateException built
                        // from -9 and 1, after an error-level (6) log line if PlayCore logging
                        // allows it.
                        if (updateHandler == null) {
                            Object[] args = {-9};
                            PlayCoreLogger logger = PlayCoreAppUpdateService.logger;
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args));
                            }
                            updateInfoTask = Tasks.forException(new UpdateException(-9, 1));
                        } else {
                            Object[] args = {packageName};
                            PlayCoreAppUpdateService.logger.info("requestUpdateInfo(%s)", args);
                            // Otherwise the request is wrapped twice and posted to the handler's
                            // thread, and the task returned is the one from the
                            // TaskCompletionSource passed to both runnables, so onCreate does not
                            // block on the request.
                            TaskCompletionSource updateSource = new TaskCompletionSource();
                            AppUpdateRunnable request = new AppUpdateRunnable(updateService, updateSource, packageName, updateSource);
                            AppUpdateRunnable dispatch = new AppUpdateRunnable(updateHandler, updateSource, updateSource, request, 2);
                            updateHandler.getHandler().post(dispatch);
                            updateInfoTask = updateSource.getTask();
                        }
                        Intrinsics.m(updateInfoTask, "getAppUpdateInfo(...)");
                        UpdateInfoCallback updateInfoCallback = new UpdateInfoCallback(7, updateManager);
                        UpdateInfoListener updateInfoListener = new UpdateInfoListener(1, updateInfoCallback);
                        // The listener runs on the main thread and only on success, so a failed
                        // task, including the -9 case above, reaches no listener here.
                        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);

                        // Runs before the fragments are set up; see requestConsentInfo for when
                        // ads start.
                        requestConsentInfo();

                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        Intrinsics.m(supportFragmentManager, "getSupportFragmentManager(...)");
                        fragmentManager = supportFragmentManager;

                        // A null state means a fresh start, so all three fragments are added to
                        // the same container with tags "1" to "3", and only home is left visible.
                        if (savedInstanceState == null) {
                            HomeFragment homeFragment = new HomeFragment();
                            FavoriteFragment favoriteFragment = new FavoriteFragment();
                            SettingsFragment settingsFragment = new SettingsFragment();
                            FragmentManager manager = fragmentManager;
                            if (manager == null) {
                                Intrinsics.U("fragmentManager");
                                throw null;
                            }
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.add(R.id.nav_host_fragment, homeFragment, "1");
                            transaction.add(R.id.nav_host_fragment, favoriteFragment, "2");
                            transaction.add(R.id.nav_host_fragment, settingsFragment, "3");
                            transaction.hide(settingsFragment);
                            transaction.hide(favoriteFragment);
                            transaction.show(homeFragment);
                            transaction.commit();
                            // Set right after commit, which runs later, so the field names the
                            // fragment before the transaction has been applied.
                            activeFragment = homeFragment;
                        } else {
                            // The fragment manager has already restored the fragments themselves,
                            // so only which one was visible is read back, from the entry
                            // onSaveInstanceState wrote.
                            Fragment restoredFragment = supportFragmentManager.getFragment(savedInstanceState, ACTIVE_FRAGMENT_KEY);
                            Intrinsics.j(restoredFragment);
                            activeFragment = restoredFragment;
                            FragmentManager manager = fragmentManager;
                            if (manager == null) {
                                Intrinsics.U("fragmentManager");
                                throw null;
                            }
                            FragmentTransaction transaction = manager.beginTransaction();
                            // Hide every fragment except the active one
                            FragmentManager manager2 = fragmentManager;
                            if (manager2 == null) {
                                Intrinsics.U("fragmentManager");
                                throw null;
                            }
                            // The field is read again on each pass, and only the fragment equal to
                            // it is skipped, so any other fragment the manager holds is hidden
                            // too.
                            for (Fragment fragment : manager2.getFragments()) {
                                Fragment current = this.activeFragment;
                                if (current == null) {
                                    Intrinsics.U("activeFragment");
                                    throw null;
                                }
                                if (!Intrinsics.e(fragment, current)) {
                                    transaction.hide(fragment);
                                }
                            }
                            Fragment activeFragment2 = this.activeFragment;
                            if (activeFragment2 == null) {
                                Intrinsics.U("activeFragment");
                                throw null;
                            }
                            // show is called so the active fragment ends up visible whatever state
                            // it was restored in.
                            transaction.show(activeFragment2);
                            transaction.commit();
                        }

                        ActivityMainMountainBinding binding3 = binding;
                        if (binding3 == null) {
                            Intrinsics.U("binding");
                            throw null;
                        }
                        ((BottomNavigationView) binding3.bottomNavigation).setOnItemSelectedListener(new MainActivityListener(this));
                        // With the activity as owner, the callback is only active while the
                        // activity is at least started, and it is removed when the activity is
                        // destroyed.
                        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        InAppUpdateManager manager = inAppUpdateManager;
        if (manager == null) {
            Intrinsics.U("inAppUpdateManager");
            throw null;
        }
        // Undoes the registration made in onResume, under the same lock on the update manager, so
        // install-state updates reach the listener only between onResume and onPause.
        AppUpdateManagerImpl appUpdateManager = (AppUpdateManagerImpl) manager.appUpdateManager;
        InstallStateListener installStateListener = (InstallStateListener) manager.listener;
        synchronized (appUpdateManager) {
            appUpdateManager.listenerRegistry.unregister(installStateListener);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        InAppUpdateManager manager = inAppUpdateManager;
        if (manager == null) {
            Intrinsics.U("inAppUpdateManager");
            throw null;
        }
        // Registered again on each resume; onCreate runs first and sets inAppUpdateManager unless
        // it threw.
        AppUpdateManagerImpl appUpdateManager = (AppUpdateManagerImpl) manager.appUpdateManager;
        InstallStateListener installStateListener = (InstallStateListener) manager.listener;
        synchronized (appUpdateManager) {
            appUpdateManager.listenerRegistry.register(installStateListener);
        }
    }

    /**
     * Hides the current fragment and shows the given one in one transaction, then records it as
     * active; commit is asynchronous, so activeFragment changes before the swap is applied.
     */
    public final void switchFragment(Fragment fragment) {
        FragmentManager manager = fragmentManager;
        if (manager == null) {
            Intrinsics.U("fragmentManager");
            throw null;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment current = activeFragment;
        if (current != null) {
            transaction.hide(current);
            transaction.show(fragment);
            transaction.commit();
            activeFragment = fragment;
            return;
        }
        Intrinsics.U("activeFragment");
        throw null;
    }

    public final void initializeAds() {
        // Once the flag is set, later calls return at once; the first call launches
        // InitializeAdsBlock in the lifecycle scope, which is cancelled when the activity is
        // destroyed.
        AtomicBoolean requested = adsRequested;
        if (requested.get()) {
            return;
        }
        requested.set(true);
        AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new InitializeAdsBlock(this, null), 3);
    }

    // Requests consent information and starts the ads once they may be requested
    public final void requestConsentInfo() {
        ConsentRequestParameters params = new ConsentRequestParameters();
        params.a = false;
        params.b = null;
        params.c = null;
        ConsentInformation information = (ConsentInformation) ConsentRegistry.getInstance(this).consentInformationProvider.get();
        Intrinsics.m(information, "getConsentInformation(...)");
        // Stored in a field for the check at the end of this method.
        this.consentInformation = information;
        MainActivityListener onUpdated = new MainActivityListener(this);
        ResultCallback onFailure = new ResultCallback(21);
        // This flag is written while holding the consent information's lock object, before the
        // request is queued.
        synchronized (information.c) {
            information.d = true;
        }
        ConsentRequester requester = information.b;
        ((Executor) requester.executor).execute(new ConsentRequestTask(requester, this, params, onUpdated, onFailure, 3));
        ConsentInformation consentInformation = this.consentInformation;
        if (consentInformation == null) {
            Intrinsics.U("consentInformation");
            throw null;
        } else if (consentInformation.a()) {
            initializeAds();
        }
    }

    /**
     * Both objects are made here, before onCreate, because onCreate launches the permission
     * request and registers the back callback.
     */
    public MainActivityMountain() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        permissionLauncher = registerForActivityResult(contract, new ResultCallback(20));
        backPressedCallback = new BackCallback(this, 2);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.p(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // putFragment writes a reference to the active fragment under the key that onCreate reads
        // back with getFragment; super runs first so the fragment state is saved into the same
        // bundle.
        FragmentManager manager = fragmentManager;
        if (manager != null) {
            Fragment current = activeFragment;
            if (current != null) {
                manager.putFragment(bundle, ACTIVE_FRAGMENT_KEY, current);
            } else {
                Intrinsics.U("activeFragment");
                throw null;
            }
        } else {
            Intrinsics.U("fragmentManager");
            throw null;
        }
    }
}
