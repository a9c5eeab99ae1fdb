// Stands in under an obfuscated name for an activity result (see g.e_2): u the result code, v the data.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int u;
    public final Intent v;

    public a_2(int resultCode, Intent data) {
        u = resultCode;
        v = data;
    }
}
