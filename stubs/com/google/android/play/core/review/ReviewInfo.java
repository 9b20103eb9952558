// Stand-in for Play Core's ReviewInfo: token for one review flow (never issued here).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
