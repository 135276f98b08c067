package app.details

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

// 1 (option_ll): a touch on the panel closes the open option card.
class OptionTouchListener(val type: Int, val target: Any) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val fragment = target as WallpaperDetailsFragment
        if (fragment.revealPending) fragment.startRevealAnimation()
        return true
    }
}
