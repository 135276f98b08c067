/*
 * Lets the user crop an image, passed in as a URI string, to the screen's aspect ratio, rotate it
 * and set the result as wallpaper. onCreate binds the layout views by hand into a LayoutBinding,
 * loads the image and wires the buttons. Tapping the set button takes the cropped bitmap and runs
 * setWallpaper in the lifecycle scope. setWallpaper writes the bitmap on the IO dispatcher, then
 * either returns RESULT_OK with a message extra and finishes, or shows a failure dialog that the
 * DialogCallback methods dismiss; onDestroy dismisses any dialog still showing.
 */
package com.dorvivel.nature.wallpapers.activitys

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.callbacks.DialogCallback
import app.details.LoadingDialog
import app.details.SuccessDialog
import app.models.LoadingDialogData
import app.models.ResultDialogData
import app.utils.SnackbarUtils
import com.canhub.cropper.CropImageView
import com.dorvivel.nature.wallpapers.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q.LayoutBinding
import vd.i_2

class CropAndSetActivityMountain : AppCompatActivity(), DialogCallback {
    /**
     * Assigned in onCreate before the set-wallpaper listener is attached, because that listener
     * dereferences it with !!.
     */
    var wallpaperManager: WallpaperManager? = null
    lateinit var binding: LayoutBinding
    var progressDialog: LoadingDialog? = null
    /**
     * Stays null when the intent has no uri_path extra, and is still passed to setImageUriAsync in
     * that case.
     */
    var imageUri: Uri? = null
    /**
     * Holds the most recent failure dialog. Each showErrorDialog call replaces it, and the
     * callbacks and onDestroy dismiss it.
     */
    var resultDialog: SuccessDialog? = null

    // Dialog Call back
    override fun hideDialog(boolean: Boolean) {
        // The flag is not read, so the dialog is dismissed whatever value is passed.
        resultDialog?.dismiss()
    }

    override fun showResult(isSuccess: Boolean) {
        // The finally block dismisses the dialog even if the snackbar call or the cast throws; any
        // such exception still propagates after the dismiss.
        try {
            if (isSuccess) {
                // The snackbar is anchored to binding.B, which must be a CoordinatorLayout or this
                // cast throws ClassCastException.
                SnackbarUtils.showSuccess(this, binding.B as CoordinatorLayout)
            } else {
                SnackbarUtils.showError(this, binding.B as CoordinatorLayout, true)
            }
        } finally {
            resultDialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so that setContentView can attach it later.
        val rootView = layoutInflater.inflate(R.layout.activity_crop_and_set_mountain, null, false)

        // bind the required views of the layout
        val activityName = ViewBindings.findChildViewById(rootView, R.id.activityName) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.activityName)))
        // Like the lookup above, a missing view fails at once with a NullPointerException naming
        // the resource, before any listener is set.
        val adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ad_view_container)))
        val btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btn_back)))
        val coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator) as CoordinatorLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.coordinator)))
        val cropImageView = ViewBindings.findChildViewById(rootView, R.id.cropImageView) as CropImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cropImageView)))
        val flip = ViewBindings.findChildViewById(rootView, R.id.flip) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.flip)))
        val rotate = ViewBindings.findChildViewById(rootView, R.id.rotate) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.rotate)))
        val setWallpaperButton = ViewBindings.findChildViewById(rootView, R.id.set_wallpaper) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.set_wallpaper)))
        val toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tool_bar)))
        // The layout's root must be a RelativeLayout, or this cast throws.
        val rootLayout = rootView as RelativeLayout
        // LayoutBinding takes the views by position, and later code reads them back through its
        // short fields with casts, so this argument order must match those casts.
        binding = LayoutBinding(
            rootLayout, activityName, adViewContainer, btnBack, coordinator, cropImageView, flip, rotate,
            setWallpaperButton, toolBar
        )
        setContentView(rootLayout)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }
        (binding.y as AppCompatTextView).text = "Crop Wallpaper"

        lifecycleScope.launch {
        }

        // Obtained once here and reused by every set-wallpaper click.
        wallpaperManager = WallpaperManager.getInstance(this)

        // init progress dialog
        progressDialog = LoadingDialog(this, LoadingDialogData("Wallpaper Setting..."))

        // get uri form intent extra
        if (intent.extras != null) {
            // The extra holds the URI as a string, which Uri.parse turns back into a Uri.
            if (intent.extras!!.containsKey("uri_path")) {
                imageUri =
                    (Uri.parse(intent.extras!!.getString("uri_path")))
            }
        }


        // The screen's pixel size becomes the crop aspect ratio so the cropped bitmap matches the
        // screen shape; for example, a 1080×2400 screen locks the crop frame to 1080:2400, which
        // is 9:20.
        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels
        Log.i("size", "screen width : $screenWidth, screen Height : $screenHeight")
        (binding.C as CropImageView).setAspectRatio(screenWidth, screenHeight)
        (binding.C as CropImageView).setImageUriAsync(imageUri)
        (binding.A as AppCompatImageView).setOnClickListener { finish() }
        (binding.E as AppCompatImageView).setOnClickListener { (binding.C as CropImageView).rotateImage(-90) }
        (binding.D as AppCompatImageView).setOnClickListener { (binding.C as CropImageView).rotateImage(90) }

        (binding.F as AppCompatTextView).setOnClickListener {
            // croppedImage can be null, for example before the image has loaded, and then the
            // click does nothing.
            val result = (binding.C as CropImageView).croppedImage ?: return@setOnClickListener

            // Both Screen
            lifecycleScope.launch {
                // Type "2" targets both screens. lifecycleScope runs on the main dispatcher, so
                // the result handling after the IO work (finish or dialogs) happens on the UI
                // thread.
                setWallpaper(
                    wallpaperManager!!,
                    "2",
                    result
                )
            }


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss progressDialog dialog if its show============
        if (progressDialog != null && progressDialog!!.showing) {
            // The showing checks skip dialogs that were never shown or are already closed.
            progressDialog!!.dismiss()
        }
        // dismiss resultsDialog dialog if its show==============
        if (resultDialog != null && resultDialog!!.showing) {
            resultDialog!!.dismiss()
        }
    }

    fun showErrorDialog(error: String) {
        val ad_color = i_2.z(this)
        val dialogData = ResultDialogData(false, ad_color, "Failed", error)
        // This activity is passed in as the DialogCallback.
        resultDialog = SuccessDialog(this, dialogData, this)
        // Stored in resultDialog before being shown so that the callbacks and onDestroy can
        // dismiss this instance.
        resultDialog!!.show()
        SnackbarUtils.onDialogShown(this)
    }

    suspend fun setWallpaper(wallpaperManager: WallpaperManager, screenType: String, bitmap: Bitmap) {
        // setBitmap runs on Dispatchers.IO so the main thread is not blocked. The block returns a
        // label instead of throwing, and any Exception becomes "failed".
        val result = withContext(Dispatchers.IO) {
            try {
                when (screenType) {
                    "1" -> {
                        // FLAG_SYSTEM sets only the home screen. The null crop hint uses the whole
                        // bitmap, and true allows the wallpaper to be backed up.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        "Home Screen"
                    }

                    "2" -> {
                        // Combining both flags with or sets the home and lock screens in one call.
                        wallpaperManager.setBitmap(
                            bitmap, null, true,
                            WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                        )
                        "Both Screen"
                    }

                    "3" -> {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        "Lock Screen"
                    }

                    else -> "invalid type"
                }
            } catch (e: Exception) {
                "failed"
            }
        }
        // The three success labels each finish with RESULT_OK and a "msg" extra for the caller,
        // and any label not listed here does nothing.
        when (result) {
            "Both Screen" -> {
                val intent = Intent()
                intent.putExtra("msg", "Both Screen Wallpaper Set Successfully :)")
                setResult(RESULT_OK, intent)
                finish()
            }

            "Lock Screen" -> {

                val intent = Intent()
                intent.putExtra("msg", "Lock Screen Wallpaper Set Successfully :)")
                setResult(RESULT_OK, intent)
                finish()
            }

            "Home Screen" -> {

                val intent = Intent()
                intent.putExtra("msg", "Home Screen Wallpaper Set Successfully :)")
                setResult(RESULT_OK, intent)
                finish()
            }

            "failed" -> {
                // On failure the activity stays open and shows the result dialog instead of
                // finishing.
                showErrorDialog("Error Setting Wallpaper")
            }

            "invalid type" -> {
                showErrorDialog("Error Invalid Type")
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
