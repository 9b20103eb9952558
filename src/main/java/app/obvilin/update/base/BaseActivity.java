/*
 * Base activity whose subclasses swap fragments in the view with id container, mostly with slide
 * animations. replaceFragment swaps without history, while the other four methods record a
 * back-stack entry so Back undoes the change. Every method targets R.id.container, so a subclass's
 * layout must contain that view before any of them is called.
 */
package app.obvilin.update.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.obvilin.R;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getCanonicalName();

    public BaseActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Applies the push-right animation pair to the transition that opens this activity.
        overridePendingTransition(R.animator.push_right_in, R.animator.push_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the container's contents and tags the fragment with its canonical class name for
     * later lookup by tag; no back-stack entry is added, so Back does not restore the fragment
     * that was removed.
     */
    public void replaceFragment(Fragment fragment) {
        String canonicalName = fragment.getClass().getCanonicalName();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, canonicalName)
                .commit();
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit, so popping this entry plays the
     * push-left pair; the back-stack entry is named with getName.
     */
    public void replaceWithStackFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.push_right_in, R.animator.push_right_out, R.animator.push_left_in, R.animator.push_left_out);
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * Adds on top instead of replacing, so the fragment underneath keeps its view; Back removes
     * only the added fragment.
     */
    public void addChildFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.push_right_in, R.animator.push_right_out, R.animator.push_left_in, R.animator.push_left_out);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * Same add-and-stack step without custom animations, using the canonical name as both tag and
     * entry name; for a nested class that is Outer.Inner rather than Outer$Inner, and for an
     * anonymous class it is null.
     */
    public void addFragment(Fragment fragment) {
        String canonicalName = fragment.getClass().getCanonicalName();
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(canonicalName)
                .add(R.id.container, fragment, canonicalName)
                .commit();
    }

    /**
     * Performs the same transaction as replaceWithStackFragment, with identical animations and
     * entry name.
     */
    public void changeChildFragmentFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.push_right_in, R.animator.push_right_out, R.animator.push_left_in, R.animator.push_left_out);
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }
}
