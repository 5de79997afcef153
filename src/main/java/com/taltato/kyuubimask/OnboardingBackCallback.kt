package com.taltato.kyuubimask

import androidx.activity.OnBackPressedCallback

/** Back goes one page back; on the first page it completes onboarding. */
class OnboardingBackCallback(private val activity: OnboardingActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val viewPager = activity.binding.viewPager
        if (viewPager.currentItem == OnboardingActivity.FIRST_POSITION) {
            activity.completeOnboarding()
        } else {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }
}
