package com.evdelia.messenger.chat.messaging;

import n9.r_2;

import q7.f_2;

/**
 * Throws ClassCastException when the task result is not an r_2.
 */
public final class SignInSuccessListener implements f_2 {
    @Override
    public final void a(Object value) {
        // The result is only cast; nothing else is done with it.
        r_2 result = (r_2) value;
    }
}
