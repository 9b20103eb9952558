/*
 * Keeps a running count of profile additions in the app's shared preferences through a static
 * helper that needs no fragment instance.
 */
package app.obvilin.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

public class FeedbackFragment extends Fragment {
    private static final String PREF_PROFILE_ADDS = "profileadds";

    /** Counts one more profile addition in the app's default shared preferences. */
    public static void recordProfileAdd(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first call stores 1; apply writes in the background.
        prefs.edit().putInt(PREF_PROFILE_ADDS, prefs.getInt(PREF_PROFILE_ADDS, 0) + 1).apply();
    }
}
