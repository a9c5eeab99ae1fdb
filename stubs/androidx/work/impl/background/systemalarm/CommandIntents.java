// Reaches WorkManager's CommandHandler intents, which are not public outside this package, and hands on to them.
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

public final class CommandIntents {
    /** The intent that tells the system alarm service that a work spec's delay is met. */
    public static Intent createDelayMetIntent(Context context, String workSpecId) {
        return CommandHandler.createDelayMetIntent(context, workSpecId);
    }
}
