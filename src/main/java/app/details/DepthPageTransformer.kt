/*
 * Maps each page's offset to alpha, scale, shift and depth, so a page on the right stays in place
 * underneath and fades in.
 */
package app.details

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

// The page leaving to the right fades and shrinks behind the next one.
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = if (position < -1 || position > 1) 0f else if (position <= 0) 1f else 1 - position
        // At position 0.5 the page has alpha 0.5 and scale 0.875.
        val scale = if (position > 0 && position <= 1) 0.75f + 0.25f * (1 - abs(position)) else 1f
        page.translationX = if (position > 0 && position <= 1) page.width * -position else 0f
        page.translationZ = if (position > 0) -1f else 0f
        page.scaleX = scale
        page.scaleY = scale
    }
}
