package com.jalvarel.adapos5mobile.activity.C33AddProduct

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.jalvarel.adapos5mobile.R

enum class AnimationNav {
    ANIMATE_RIGHT_LEFT
}

// Shows poFragment in the container pnContainer of poManager and puts it on the back stack.
fun frameFragment(poFragment: Fragment, poAnim: AnimationNav, pnContainer: Int, poManager: FragmentManager) {
    val oTransaction = poManager.beginTransaction()
    if (poAnim == AnimationNav.ANIMATE_RIGHT_LEFT) {
        // Only enter and exit animations are set, so popping the back stack plays no animation.
        oTransaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
    }
    // add keeps the fragment below alive underneath this one.
    oTransaction.add(pnContainer, poFragment).addToBackStack(null).commit()
}
