package app.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

// Hides the option card when its closing reveal ends.
class RevealListener(val fragment: WallpaperDetailsFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.optionCard.visibility = View.GONE
    }
}
