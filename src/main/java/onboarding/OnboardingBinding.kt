/*
 * Groups the onboarding screen's root layout, Next and Skip buttons, tab indicator and pager for
 * the activity.
 */
package onboarding

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class OnboardingBinding(
    val root: ConstraintLayout,
    val nextButton: Button,
    val skipButton: Button,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2)
