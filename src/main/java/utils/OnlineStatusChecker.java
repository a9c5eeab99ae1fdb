package utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdelia.messenger.chat.messaging.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared lists and helpers: the emails of the signed-in user's friends, the policy points, the share
 * intent and the connection check.
 */
public final class OnlineStatusChecker {
    /** The email of every friend of the signed-in user, blocked ones included. */
    public static ArrayList<String> friendEmails = new ArrayList<>();

    /** Whether the device has a network connection. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static ArrayList<String> getPolicies(Context context) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.policy_points)));
    }

    /** Opens the chooser to share the app's name. */
    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text));
        context.startActivity(Intent.createChooser(share, null));
    }
}
