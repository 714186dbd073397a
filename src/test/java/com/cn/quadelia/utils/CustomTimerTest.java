package com.cn.quadelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cn.quadelia.testing.Robo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** Each timer keeps its own interval and count; pause holds the ticks, stop and start run again. */
@RunWith(RobolectricTestRunner.class)
public class CustomTimerTest {

    @Test
    public void aLaterTimerLeavesTheBannerTimersPeriodAlone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicInteger banner = new AtomicInteger(), login = new AtomicInteger();
        // Home banner: every 6th tick of the default 1 s period, so not before 6 s.
        CustomTimer bannerTimer = new CustomTimer(activity, banner::incrementAndGet, 6);
        // A second screen's timer made afterwards, with its own fast period.
        CustomTimer loginTimer = new CustomTimer(activity, login::incrementAndGet, 1);
        loginTimer.setDelayAndPeriod(0, 20, 10);
        bannerTimer.startTimer();
        loginTimer.startTimer();
        try {
            assertTrue(Robo.await(() -> login.get() >= 5, 5_000));
            assertEquals(0, banner.get());

            loginTimer.getPause();
            Robo.await(() -> false, 100);
            int paused = login.get();
            Robo.await(() -> false, 200);
            assertTrue(login.get() <= paused + 1);
            loginTimer.getResume();
            assertTrue(Robo.await(() -> login.get() >= paused + 3, 5_000));

            loginTimer.stopTimer();
            Robo.await(() -> false, 100);
            int stopped = login.get();
            Robo.await(() -> false, 200);
            assertEquals(stopped, login.get());
            loginTimer.startTimer();
            assertTrue(Robo.await(() -> login.get() >= stopped + 3, 5_000));
        } finally {
            bannerTimer.stopTimer();
            loginTimer.stopTimer();
        }
    }
}
