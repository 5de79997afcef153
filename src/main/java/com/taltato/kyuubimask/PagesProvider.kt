package com.taltato.kyuubimask

/** The onboarding pages, each a title and a text string resource. */
fun PagesProvider(): List<Pair<Int, Int>> = listOf(
    R.string.onboarding_title_1 to R.string.onboarding_text_1,
    R.string.onboarding_title_2 to R.string.onboarding_text_2,
    R.string.onboarding_title_3 to R.string.onboarding_text_3)
