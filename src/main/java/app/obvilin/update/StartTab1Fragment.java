/*
 * Inflates start_tab1 as this fragment's view and holds no state or logic; passing false leaves
 * adding the view to the container to the FragmentManager.
 */
package app.obvilin.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.obvilin.R;

public class StartTab1Fragment extends Fragment {

    public StartTab1Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.start_tab1, container, false);
    }


}
