/*
 * Checks the binder round trip of ICustomTabsService. An anonymous Stub records the binder of each
 * session callback it gets and answers warmup with false. A Proxy built over that stub carries the
 * calls across, and the test checks that the callback and both answers arrive intact.
 */
package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {
    @Test
    public void proxyCallsReachTheStubAndBringItsAnswerBack() throws Exception {
        List<IBinder> sessions = new ArrayList<>();
        ICustomTabsService.Stub service = new ICustomTabsService.Stub() {
            @Override public boolean newSession(ICustomTabsCallback callback) {
                // Stores the binder of the callback as the service side received it, so the test
                // can compare it with what the caller sent.
                sessions.add(callback.asBinder());
                return true;
            }
            @Override public boolean warmup() { return false; }
            // Returning itself lets the stub serve as the IBinder the Proxy is built on.
            @Override public IBinder asBinder() { return this; }
        };
        // Only this callback's identity matters, so its methods do nothing.
        ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub() {
            @Override public void onNavigationEvent(int event, Bundle extras) {}
            @Override public void extraCallback(String name, Bundle args) {}
            @Override public void onMessageChannelReady(Bundle extras) {}
            @Override public void onPostMessage(String message, Bundle extras) {}
            @Override public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {}
            @Override public Bundle extraCallbackWithResult(String name, Bundle args) { return null; }
        };

        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(service);
        assertTrue(proxy.newSession(callback));
        assertEquals(1, sessions.size());
        // Within one process the callback comes through as the same local object, so its binder is
        // the callback itself.
        assertSame(callback, sessions.get(0));
        // A false answer must also come back, showing the result is read from the stub and not
        // fixed.
        assertFalse(proxy.warmup());
    }
}
