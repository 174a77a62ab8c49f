/*
 * Spins a view one full turn, from 0 to 360 degrees of its rotation property, over 500 ms unless a
 * duration is passed.
 */
package com.th.common.utils

import android.animation.ObjectAnimator
import android.view.View

object AnimUtils {

    fun executeRotAnim(view: View,duration:Long=500) {
        val rotationAnimObj = ObjectAnimator.ofFloat(
            view, "rotation",
            0f, 360f
        )
        //设置动画时长
        rotationAnimObj.duration = duration
        //开始动画
        rotationAnimObj.start()
    }
}
