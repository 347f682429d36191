/*
 * Turns android's asynchronous DnsResolver answer into values a blocking caller can read. Either
 * the raw answer bytes or the DnsException goes into its own shared holder, and both paths count
 * the latch down once so a thread waiting on it can wake and check which holder was filled.
 */
package unnamed;

import android.net.DnsResolver;

import java.util.concurrent.CountDownLatch;

public final class DnsAnswerCallback implements DnsResolver.Callback {
    public final ValueHolder result;
    public final CountDownLatch latch;
    public final ValueHolder error;

    public DnsAnswerCallback(ValueHolder valueHolder, CountDownLatch countDownLatch, ValueHolder valueHolder2) {
        this.result = valueHolder;
        this.latch = countDownLatch;
        this.error = valueHolder2;
    }

    public final void onAnswer(Object obj, int i) {
        byte[] bArr = (byte[]) obj;
        // getClass() makes a null answer fail with a NullPointerException before anything is
        // stored.
        bArr.getClass();
        this.result.value = bArr;
        this.latch.countDown();
    }

    public final void onError(DnsResolver.DnsException dnsException) {
        dnsException.getClass();
        this.error.value = dnsException;
        this.latch.countDown();
    }
}
