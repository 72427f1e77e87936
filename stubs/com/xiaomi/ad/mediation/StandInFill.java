package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

/**
 * Not part of the Xiaomi ad SDK: the stand-in's one setting, what every loader's load answers
 * with. It fills one ad unless a test sets it otherwise.
 */
public enum StandInFill {
    /** One ad. */
    AD,
    /** An {@link MMAdError} instead of an ad. */
    ERROR,
    /** No ad: an empty list for banners, null for the others. */
    NONE;

    public static StandInFill next = AD;

    /** The error that an ERROR fill answers with. */
    public static final int ERROR_CODE = -1;

    /** Answers later on the main looper, as the SDK's callbacks arrive. */
    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
