// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package core;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
