// Stand-in for Play Core's ReviewManagerFactory: the review service is not available here, so every call fails.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                // Play Core instead completes asynchronously and can succeed with a ReviewInfo.
                return Task.forException(unavailable());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Task.forException(unavailable());
            }
        };
    }

    private static Exception unavailable() {
        return new Exception("The Play Store review service is not available here.");
    }
}
