/*
 * A five-second countdown ticking each second whose callbacks do nothing.
 */
package com.zenvatec.data.ui.activities

import android.os.CountDownTimer

class StartupTimerTwo : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
    }
}
