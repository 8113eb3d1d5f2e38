/*
 * Runnable that calls d() on the supplied TrustDefenderMobile, then counts down the latch if one
 * was given, so that a thread awaiting the latch can continue.
 */
package unnamed;

import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;

import java.util.concurrent.CountDownLatch;

public class DeviceFingerprintTask implements Runnable {

    TrustDefenderMobile defender = null;
    CountDownLatch latch = null;

    public DeviceFingerprintTask(TrustDefenderMobile defender, CountDownLatch latch) {
        this.defender = defender;
        this.latch = latch;
    }

    @Override
    public void run() {

        defender.d();
        if (null != this.latch) {
            latch.countDown();
        }
    }
}
