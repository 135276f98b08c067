package app.details

import a7.x0_2
import android.Manifest
import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvivel.nature.wallpapers.R
import kotlinx.coroutines.launch
import u9.SnackbarUtils
import vd.i_2

class WallpaperDetailsFragment : Fragment(), AdListener, ResultListener, OptionClickListener {
    var currentPosition = 0
    var items: List<DetailsData> = emptyList()
    var wallpaperType: String? = null
    var savedPosition: Int? = null
    var wallpaperManager: WallpaperManager? = null
    var job: x0_2? = null
    var revealPending = false
    lateinit var itemViewModel: ItemViewModel
    lateinit var pagerAdapter: DetailsPagerAdapter
    lateinit var coordinator: CoordinatorLayout
    lateinit var optionCard: CardView
    lateinit var viewPager: ViewPager2
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    /**
     * Only a grant starts the download. A denial does nothing.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            startDownload()
        }
    }

    var loadingDialog: LoadingDialog? = null
    var resultDialog: SuccessDialog? = null


    /**
     * Keeps currentPosition equal to the page the user last settled on.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = layoutInflater.inflate(R.layout.fragment_details_mountain, null, false)
        val coordinatorLayout: CoordinatorLayout = root.findViewById(R.id.coordinator)
        val fab: FloatingActionButton = root.findViewById(R.id.download)
        val loadWallpaper: ProgressBar = root.findViewById(R.id.load)
        val neBannerCardView: CardView = root.findViewById(R.id.option_card)
        val neBannerLinearLayout: ConstraintLayout = root.findViewById(R.id.option_ll)
        val recyclerView: RecyclerView = root.findViewById(R.id.option_recycle_view)
        val setAs: MaterialButton = root.findViewById(R.id.set_as)
        val shareFab: FloatingActionButton = root.findViewById(R.id.share)
        val viewPager2: ViewPager2 = root.findViewById(R.id.viewPager2)
        coordinator = coordinatorLayout
        optionCard = neBannerCardView
        viewPager = viewPager2
        wallpaperManager = requireActivity().getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
        lifecycleScope.launch {
            loadDetails()
        }
        if (savedInstanceState != null) {
            wallpaperType = savedInstanceState.getString("wallpaperType")
            val restoredItem = savedInstanceState.getParcelable<Parcelable>("items") as? DetailsData
            savedPosition = savedInstanceState.getInt("currentPos")
        } else {
            // If the key is absent, "all_wallpapers" is used. savedPosition becomes null only when
            // there are no arguments at all. A missing "currentPos" key reads as 0.
            wallpaperType = arguments?.getString("wallpapersType", "all_wallpapers")
            val hasItem = arguments?.getParcelable<DetailsData>("item") is DetailsData
            savedPosition = arguments?.getInt("currentPos")
        }
        // The ViewModel is scoped to the activity, so the item list is shared with the other
        // fragments of that activity.
        itemViewModel = ViewModelProvider(requireActivity())[ItemViewModel::class.java]
        pagerAdapter = DetailsPagerAdapter(this)
        viewPager2.adapter = pagerAdapter
        viewPager2.clipToPadding = false
        viewPager2.clipChildren = false
        // Keeps three pages built on each side of the current one. With clipping off and 60 px
        // side padding, neighbouring pages show at the edges.
        viewPager2.offscreenPageLimit = 3
        viewPager2.setPadding(60, 20, 60, 20)
        viewPager2.setPageTransformer(DepthPageTransformer())
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        // Bound to the view lifecycle, so the observer stops when the view is destroyed. Each new
        // list replaces items and redraws every page.
        itemViewModel.itemList.observe(viewLifecycleOwner) { list ->
            items = list
            pagerAdapter.notifyDataSetChanged()
        }
        val optionList = arrayListOf<DetailsOptionItem>()
        // Lock Screen and Both Screen are listed only from API 24, the same level onOptionClicked
        // checks before running them. That gives 8 options on API 24 and up and 6 below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            optionList.add(
                DetailsOptionItem(
                    "#258CFF", R.drawable.ic_home,
                    "Home Screen"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#30A400", R.drawable.ic_lock,
                    "Lock Screen"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#8BC34A", R.drawable.ic_phone,
                    "Both Screen"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#FF4B32", R.drawable.ic_system,
                    "Set by System App"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#A10904", R.drawable.ic_crop,
                    "Crop and Set"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#FF9800", R.drawable.ic_download,
                    "Download"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#009688", R.drawable.ic_share,
                    "Share"
                )
            )
        } else {
            optionList.add(
                DetailsOptionItem(
                    "#258CFF", R.drawable.ic_home,
                    "Home Screen"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#FF4B32", R.drawable.ic_system,
                    "Set by System App"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#A10904", R.drawable.ic_crop,
                    "Crop and Set"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#FF9800", R.drawable.ic_download,
                    "Download"
                )
            )
            optionList.add(
                DetailsOptionItem(
                    "#009688", R.drawable.ic_share,
                    "Share"
                )
            )
        }
        optionList.add(
            DetailsOptionItem(
                "#3F51B5", R.drawable.ic_rate_review,
                "Rate us"
            )
        )
        // onOptionClicked dispatches on these titles, so a title changed here must also change in
        // its when branch.
        val optionAdapter = DetailsPagerAdapter(optionList, this)
        val spanCount = resources.getInteger(R.integer.span_option)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerView.adapter = optionAdapter
        // Opens the option card and arms the reveal, so the next option click also closes the
        // card.
        setAs.setOnClickListener {
            neBannerCardView.visibility = View.VISIBLE
            revealPending = true
        }
        neBannerLinearLayout.setOnTouchListener(OptionTouchListener(1, this))
        shareFab.setOnClickListener {
            lifecycleScope.launch { shareWallpaper() }
        }
        fab.setOnClickListener {
            checkStoragePermissionAndDownload()
        }
        return root
    }

    fun showFailureDialog(string: String) {
        val optionResult = DetailsOption(
            false, i_2.z(requireContext()),
            "Failed", string
        )
        resultDialog = SuccessDialog(requireContext(), optionResult, this).apply { show() }
        SnackbarUtils.onDialogShown(requireContext())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("wallpaperType", wallpaperType)
        // The index is checked against the current list, because the list can be replaced while
        // the pager still holds an older position. With no items, neither key is written and the
        // restored position falls back to 0.
        if (items.isNotEmpty() && currentPage() < items.size) {
            outState.putParcelable("items", items[currentPage()])
            outState.putInt("currentPos", currentPage())
        }
    }

    fun currentPage(): Int = viewPager.currentItem

    /**
     * Open dialogs are closed on pause so none stays attached to a window that is going away.
     */
    override fun onPause() {
        super.onPause()
        loadingDialog?.let {
            if (it.showing) {
                it.dismiss()
            }
        }
        resultDialog?.let {
            if (it.showing) {
                it.dismiss()
            }
        }
    }

    /**
     * Half the time (random 0) a loading dialog is shown and the ad step reruns after 1000 ms with
     * needAd false, which skips the ad branch and only dismisses the result dialog.
     */
    override fun onAdFinished(needAd: Boolean) {
        try {
            if (needAd && SnackbarUtils.canShowAds(requireContext())) {
                when ((0..1).random()) {
                    0 -> {
                        showLoadingDialog("Ads loading...")
                        Handler(Looper.getMainLooper()).postDelayed({
                            onAdFinished(
                                false
                            )
                        }, 1000L)
                    }

                    else -> SnackbarUtils.showAd(requireActivity())
                }
            }
        } finally {
            resultDialog?.dismiss()
        }
    }

    fun onOptionClicked(optionType: DetailsOptionItem) {
       if (revealPending){
           startRevealAnimation()
       }
        when (optionType.title) {
            "Home Screen" -> {
                // Below API 24 the home screen uses the legacy path. Lock Screen and Both Screen
                // do nothing there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                    lifecycleScope.launch { homeScreen() }
                else lifecycleScope.launch { homeScreenLegacy() }
            }

            "Lock Screen" -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                    lifecycleScope.launch { lockScreen() }
            }

            "Both Screen" -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                    lifecycleScope.launch { bothScreens() }
            }

            "Set by System App" -> {
                lifecycleScope.launch { setBySystemApp() }
            }

            "Crop and Set" -> {
                lifecycleScope.launch { cropAndSet() }
            }

            "Download" -> {
                checkStoragePermissionAndDownload()
            }

            "Share" -> {
                lifecycleScope.launch { shareWallpaper() }
            }

            "Rate us" -> {
                Toast.makeText(requireContext(), "rate_us", Toast.LENGTH_SHORT).show()
            }

        }
    }

    fun showSuccessDialog(message: String) {
        val optionResult = DetailsOption(
            true, i_2.z(requireContext()),
            "Success", message
        )
        resultDialog = SuccessDialog(requireContext(), optionResult, this).apply { show() }
        SnackbarUtils.onDialogShown(requireContext())
    }

    /**
     * The finally block dismisses the result dialog even when the snackbar cannot be shown.
     */
    override fun onResultReceived(success: Boolean) {
        try {
            val context = requireContext()
            val coordinatorLayout: CoordinatorLayout = coordinator
            if (success) SnackbarUtils.showSuccessSnackbar(context, coordinatorLayout) else SnackbarUtils.showErrorSnackbar(context, coordinatorLayout, true)
        } finally {
            resultDialog?.dismiss()
        }
    }

    fun startDownload() {
        lifecycleScope.launch {
            downloadWallpaper()
        }
    }

    /**
     * Shrinks the option card from its bottom centre. For a 400x300 card, cx is 200, cy is 300 and
     * the radius is hypot(200, 300), about 360.6, which reaches the top corners.
     */
    fun startRevealAnimation() {
        val revealCard: CardView = optionCard
        val cx = revealCard.width / 2
        val cy = revealCard.height

        val radius = kotlin.math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        val animator =
            ViewAnimationUtils.createCircularReveal(revealCard, cx, cy, radius, 0f)
        animator.duration = 500
        animator.addListener(RevealListener(this))
        animator.start()
        // Cleared so later option clicks skip the animation until Set as is pressed again.
        revealPending = false
    }

    fun showLoadingDialog(string: String) {
        loadingDialog = LoadingDialog(requireContext(), LoadingMessage(string)).apply { show() }
    }

    fun checkStoragePermissionAndDownload() {
        // Only API 23 to 28 need the legacy storage permission before a download
        if (Build.VERSION.SDK_INT in 23..28) {
            // Before the system prompt, a dialog explains why the permission is needed. Cancel
            // closes it without downloading.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val builder = AlertDialog.Builder(requireContext())

                builder.setTitle("Storage Permission")
                builder.setMessage("storage permission is required to download wallpaper. If you want to give permission, click on OK and give permission.")

                builder.setPositiveButton("OK") { dialog, _ ->
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    dialog.dismiss()
                }

                builder.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                val alertDialog = builder.create()
                alertDialog.show()
            } else {
                startDownload()
            }
        } else {
            // From API 29 on no runtime grant is asked. Below API 23 the permission is granted at
            // install.
            startDownload()
        }
    }
}
