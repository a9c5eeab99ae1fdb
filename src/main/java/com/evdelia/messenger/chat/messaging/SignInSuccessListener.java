package com.evdelia.messenger.chat.messaging;

import com.google.firebase.auth.GetTokenResult;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Throws ClassCastException when the task result is not a GetTokenResult.
 */
public final class SignInSuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object value) {
        // The result is only cast; nothing else is done with it.
        GetTokenResult result = (GetTokenResult) value;
    }
}
