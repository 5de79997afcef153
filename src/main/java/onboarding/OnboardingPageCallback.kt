/*
 * Passes each newly selected page position to the activity's updateButtons, for swipes and
 * programmatic page changes alike.
 */
package onboarding

import androidx.viewpager2.widget.ViewPager2
import com.taltato.kyuubimask.OnboardingActivity

class OnboardingPageCallback(private val activity: OnboardingActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.updateButtons(position)
    }
}
