/*
 * Shows a swipeable pager of wallpaper images and acts on whichever page is current: it sets it as
 * home, lock or both wallpapers through WallpaperManager, hands it to a system or in-app crop
 * screen, saves it under Pictures, or shares it. onCreateView wires the views and starts
 * loadDetails, which fills items and the pager, and every action reads items at currentPage().
 * Image work runs on Dispatchers.IO inside lifecycleScope coroutines and ends in showSuccessDialog
 * or showFailureDialog. Those dialogs get this fragment as their listener. Taps on the options
 * card are routed by their title string through onOptionClicked.
 */
package app.details

import a7.AdsManager
import android.Manifest
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.net.Uri
import android.provider.MediaStore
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
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvivel.nature.wallpapers.R
import com.dorvivel.nature.wallpapers.activitys.CropAndSetActivityMountain
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.io.File
import java.io.FileOutputStream
import q.LayoutBinding
import u9.SnackbarUtils
import vd.i_2

/**
 * Implements the ad, result and option listener interfaces so that the dialogs, the option grid
 * and the touch listener can call back into this fragment.
 */
class WallpaperDetailsFragment : Fragment(), AdListener, ResultListener, OptionClickListener {
    /**
     * Updated by pageChangeCallback on every swipe, while the actions read viewPager.currentItem
     * through currentPage().
     */
    var currentPosition = 0
    /**
     * Empty until loading finishes, so setWallpaper and downloadWallpaper use getOrNull and show
     * the failure dialog, whereas in currentImageUri an out-of-range index throws and orFailure
     * turns that into the failure dialog.
     */
    var items: List<DetailsData> = emptyList()
    var wallpaperType: String? = null
    /**
     * Page to open after loading; when it is null, loadDetails opens page 0.
     */
    var savedPosition: Int? = null
    var wallpaperManager: WallpaperManager? = null
    var job: Job? = null
    /**
     * Set when the set-as button shows the options card, so that the next option tap first plays
     * the closing reveal animation.
     */
    var revealPending = false
    lateinit var itemViewModel: ItemViewModel
    lateinit var pagerAdapter: DetailsPagerAdapter
    lateinit var coordinator: CoordinatorLayout
    lateinit var optionCard: CardView
    lateinit var viewPager: ViewPager2
    lateinit var adsManager: AdsManager
    lateinit var binding: LayoutBinding
    /**
     * Used by cropAndSet to start the crop activity; the result it returns is not read.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    /**
     * Only a granted permission starts the download; a denial returns without any message.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            startDownload()
        }
    }

    /**
     * Exposed as a plain field to Java callers; onPause dismisses it if it is still showing.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null
    /**
     * Holds the most recent success or failure dialog, so that onPause, onAdFinished and
     * onResultReceived can dismiss it.
     */
    var resultDialog: SuccessDialog? = null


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
        binding = LayoutBinding(root, coordinatorLayout, fab, loadWallpaper, neBannerCardView, neBannerLinearLayout, recyclerView, setAs, shareFab, viewPager2)
        adsManager = AdsManager(requireActivity())
        wallpaperManager = requireActivity().getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
        // lifecycleScope starts on the main thread right away, and loadDetails suspends at its
        // first yield, so the rest of it runs only after this method has assigned itemViewModel,
        // pagerAdapter and the state fields.
        lifecycleScope.launch {
            loadDetails()
        }
        if (savedInstanceState != null) {
            wallpaperType = savedInstanceState.getString("wallpaperType")
            val restoredItem = savedInstanceState.getParcelable<Parcelable>("items") as? DetailsData
            // Bundle.getInt returns 0 for a missing key, so a state saved while items was empty
            // restores page 0.
            savedPosition = savedInstanceState.getInt("currentPos")
        } else {
            // A missing key gives "all_wallpapers", and loadDetails treats any value except
            // "favorite_wallpapers" as the full list.
            wallpaperType = arguments?.getString("wallpapersType", "all_wallpapers")
            val hasItem = arguments?.getParcelable<DetailsData>("item") is DetailsData
            savedPosition = arguments?.getInt("currentPos")
        }
        // The ViewModel is scoped to the activity, so its item list is shared with the activity's
        // other fragments and outlives a recreated fragment view.
        itemViewModel = ViewModelProvider(requireActivity())[ItemViewModel::class.java]
        pagerAdapter = DetailsPagerAdapter(this)
        viewPager2.adapter = pagerAdapter
        viewPager2.clipToPadding = false
        viewPager2.clipChildren = false
        // Keeping three pages alive on each side, together with the 60-pixel side padding and
        // clipping turned off, lets the neighbouring pages show at the edges.
        viewPager2.offscreenPageLimit = 3
        viewPager2.setPadding(60, 20, 60, 20)
        viewPager2.setPageTransformer(DepthPageTransformer())
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        // Scoped to the view's lifecycle; because loadDetails also sets this LiveData, this
        // observer repeats the assignment and the refresh for that list.
        itemViewModel.itemList.observe(viewLifecycleOwner) { list ->
            items = list
            pagerAdapter.notifyDataSetChanged()
        }
        val optionList = arrayListOf<DetailsOptionItem>()
        // Lock and both-screen options rely on the flag form of setBitmap from API 24, so older
        // devices get six options instead of eight, counting Rate us.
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
        // Each option's title must match a string in onOptionClicked exactly, or tapping that
        // option does nothing.
        val optionAdapter = DetailsPagerAdapter(optionList, this)
        // The column count comes from a resource and can therefore differ with the device
        // configuration.
        val spanCount = resources.getInteger(R.integer.span_option)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerView.adapter = optionAdapter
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

    /**
     * Builds a DetailsOption marked unsuccessful with the title "Failed" and keeps the shown
     * dialog in resultDialog so that later callbacks can close it.
     */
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
        // Saves the item and its position only when the pager index falls inside items; with an
        // empty list only the type is stored.
        if (items.isNotEmpty() && currentPage() < items.size) {
            outState.putParcelable("items", items[currentPage()])
            outState.putInt("currentPos", currentPage())
        }
    }

    fun currentPage(): Int = viewPager.currentItem

    /**
     * Closes any showing dialog when the fragment pauses, so a dialog is not left attached to a
     * screen that is going away.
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
     * Half the time (random 0) a loading dialog is shown and, after 1000 ms, AdsDismissRunnable shows
     * the loaded ad, if there is one, and dismisses that dialog.
     */
    override fun onAdFinished(needAd: Boolean) {
        // The range 0..1 includes both ends, so the ad path and the direct showAd path are chosen
        // about equally often.
        try {
            if (needAd && SnackbarUtils.canShowAds(requireContext())) {
                when ((0..1).random()) {
                    0 -> {
                        showLoadingDialog("Ads loading...")
                        Handler(Looper.getMainLooper()).postDelayed({
                            AdsDismissRunnable(
                                this@WallpaperDetailsFragment, 0
                            ).run()
                        }, 1000L)
                    }

                    else -> SnackbarUtils.showAd(requireActivity())
                }
            }
        } finally {
            // Runs even if the ad code throws, so the result dialog is always closed once this
            // callback arrives.
            resultDialog?.dismiss()
        }
    }

    override fun onOptionClicked(optionType: DetailsOptionItem) {
       // The reveal animation runs before the option's own work starts, so the card begins closing
       // at once.
       if (revealPending){
           startRevealAnimation()
       }
        when (optionType.title) {
            "Home Screen" -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                    lifecycleScope.launch { homeScreen() }
                else lifecycleScope.launch { homeScreenLegacy() }
            }

            "Lock Screen" -> {
                // Lock and Both Screen are only offered from API 24, and below that these branches
                // do nothing.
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

    /**
     * The successful twin of showFailureDialog: the same dialog and the same notification to
     * SnackbarUtils, but marked successful with the title "Success".
     */
    fun showSuccessDialog(message: String) {
        val optionResult = DetailsOption(
            true, i_2.z(requireContext()),
            "Success", message
        )
        resultDialog = SuccessDialog(requireContext(), optionResult, this).apply { show() }
        SnackbarUtils.onDialogShown(requireContext())
    }

    override fun onResultReceived(success: Boolean) {
        try {
            val context = requireContext()
            val coordinatorLayout: CoordinatorLayout = coordinator
            // The snackbar is attached to the coordinator layout, and the result dialog is closed
            // afterwards whichever branch ran.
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
     * The circle is centred on the middle of the card's bottom edge, and its radius reaches the
     * far top corners; for example, a 400 by 300 card gives cx 200, cy 300 and a radius of about
     * 360.6.
     */
    fun startRevealAnimation() {
        val revealCard: CardView = optionCard
        val cx = revealCard.width / 2
        val cy = revealCard.height

        val radius = kotlin.math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        // The radius animates from full size down to 0, so the card shrinks away over 500 ms
        // instead of opening.
        val animator =
            ViewAnimationUtils.createCircularReveal(revealCard, cx, cy, radius, 0f)
        animator.duration = 500
        animator.addListener(RevealListener(this))
        animator.start()
        // Cleared as soon as the animation starts, so taps during the 500 ms do not start it
        // again.
        revealPending = false
    }

    fun showLoadingDialog(string: String) {
        loadingDialog = LoadingDialog(requireContext(), LoadingMessage(string)).apply { show() }
    }

    fun checkStoragePermissionAndDownload() {
        // Only API 23 to 28 need the legacy storage permission before a download
        if (Build.VERSION.SDK_INT in 23..28) {
            // Without the permission, an explanation dialog comes first; OK starts the system
            // request and Cancel simply closes the dialog.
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
            // From API 29 the file goes through MediaStore and needs no permission, and below API
            // 23 the permission is granted at install time, so the download starts directly.
            startDownload()
        }
    }

    /** Launched before onCreateView sets wallpaperType and savedPosition, so it yields first. */
    suspend fun loadDetails() {
        yield()
        val context = requireContext()
        val list: List<DetailsData> =
            if (wallpaperType == "favorite_wallpapers") nc.ItemViewModel.favorites(context) else nc.ItemViewModel.all(context)
        itemViewModel.itemList.value = list
        items = list
        pagerAdapter.notifyDataSetChanged()
        // Passing false jumps straight to the restored page instead of scrolling through the pages
        // before it.
        viewPager.setCurrentItem(savedPosition ?: 0, false)
        binding.A.visibility = View.GONE
    }

    suspend fun homeScreen() = setWallpaper(WallpaperManager.FLAG_SYSTEM, "Home Screen")

    suspend fun homeScreenLegacy() = setWallpaper(null, "Home Screen")

    suspend fun lockScreen() = setWallpaper(WallpaperManager.FLAG_LOCK, "Lock Screen")

    /**
     * A bitwise OR of the two flags sets the same bitmap on both the home and lock screens in one
     * call.
     */
    suspend fun bothScreens() = setWallpaper(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK, "Both Screen")

    /** [which] null: the pre-API-24 call (home screen). */
    private suspend fun setWallpaper(which: Int?, screen: String) {
        val context = requireContext()
        val item = items.getOrNull(currentPage())
        val manager = wallpaperManager
        // A missing item or manager short-circuits to false before any IO, and a null bitmap also
        // gives false through the labelled return.
        val done = item != null && manager != null && withContext(Dispatchers.IO) {
            try {
                val bitmap = nc.ItemViewModel.bitmap(context, item) ?: return@withContext false
                // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                // backed up.
                if (which == null) manager.setBitmap(bitmap) else manager.setBitmap(bitmap, null, true, which)
                true
            } catch (e: Exception) {
                false
            }
        }
        // Runs back on the main thread after withContext returns, so the dialog is shown from the
        // UI thread.
        if (done) showSuccessDialog("$screen Wallpaper Set Successfully :)") else showFailureDialog("Error Setting Wallpaper")
    }

    /** The current image, copied to cacheDir/images, as a FileProvider URI. */
    private suspend fun currentImageUri(): Uri {
        val context = requireContext()
        val item = items[currentPage()]
        val file = withContext(Dispatchers.IO) {
            // The copy is named after the last segment of the asset path, so
            // "wallpapers/forest.png" becomes cacheDir/images/forest.png, and a later copy with
            // the same name overwrites it.
            val copy = File(File(context.cacheDir, "images").apply { mkdirs() }, File(item.path).name)
            context.assets.open(item.path).use { input -> FileOutputStream(copy).use { input.copyTo(it) } }
            copy
        }
        // getUriForFile throws unless this authority matches a declared FileProvider whose paths
        // cover cacheDir/images; orFailure then shows the failure dialog.
        return FileProvider.getUriForFile(context, "com.dorvivel.nature.wallpapers.fileprovider", file)
    }

    /** A failure of [block] shows the failure dialog. */
    private suspend fun orFailure(message: String, block: suspend () -> Unit) {
        // CancellationException is rethrown so that cancelling lifecycleScope still stops the
        // coroutine, instead of showing a dialog on a fragment that is being destroyed.
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showFailureDialog(message)
        }
    }

    /** The system's crop-and-set screen, or else a "Set as" chooser. */
    suspend fun setBySystemApp() = orFailure("Error Setting Wallpaper") {
        val uri = currentImageUri()
        val intent = try {
            // getCropAndSetWallpaperIntent throws when no app can handle the URI, and that case
            // falls back to an ACTION_ATTACH_DATA chooser titled "Set as".
            wallpaperManager!!.getCropAndSetWallpaperIntent(uri)
        } catch (e: Exception) {
            val attach = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, "image/png").putExtra("mimeType", "image/png")
            Intent.createChooser(attach.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "Set as")
        }
        // The read grant lets the receiving app open the FileProvider URI, which otherwise stays
        // private to this app.
        startActivity(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    suspend fun cropAndSet() = orFailure("Error Setting Wallpaper") {
        val intent = Intent(requireContext(), CropAndSetActivityMountain::class.java)
        // The crop activity receives the cached image's content URI as a string extra under
        // "uri_path".
        launcher.launch(intent.putExtra("uri_path", currentImageUri().toString()))
    }

    /** Saves the image under Pictures/<app_name>: MediaStore from API 29, a file below. */
    suspend fun downloadWallpaper() {
        val context = requireContext()
        val item = items.getOrNull(currentPage())
        val folder = getString(R.string.app_name)
        val done = item != null && withContext(Dispatchers.IO) {
            try {
                val name = File(item.path).name
                val out = if (Build.VERSION.SDK_INT >= 29) {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    // RELATIVE_PATH places the entry in Pictures/<app_name> without direct file
                    // access; it is only available from API 29.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder)
                    val resolver = context.contentResolver
                    // A null insert result or stream throws at the non-null assertions, and the
                    // catch below turns that into a false result.
                    resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!)!!
                } else {
                    // This branch writes a plain file in the public Pictures folder, which on API
                    // 23 to 28 needs the permission checked earlier.
                    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
                    dir.mkdirs()
                    FileOutputStream(File(dir, name))
                }
                // Both streams are closed by use, even when the copy fails partway through.
                context.assets.open(item.path).use { input -> out.use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                false
            }
        }
        if (done) showSuccessDialog("Wallpaper Downloaded Successfully :)") else showFailureDialog("Error Downloading Wallpaper")
    }

    suspend fun shareWallpaper() = orFailure("Error Sharing Wallpaper") {
        // Copies the current image to the cache first, so the share target receives a content URI
        // rather than an asset path.
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, currentImageUri())
        startActivity(Intent.createChooser(send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "Share"))
    }
}
