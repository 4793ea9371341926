/*
 * Fragment with no view whose only action is finishing its host activity through
 * closeHostActivity.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * @declare 空Fragment
 */

public class EmptyFragment extends Fragment implements Lifecycle{

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null gives this fragment no view of its own.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void closeHostActivity() {
        // getActivity is null once the fragment is detached, and in that case nothing is finished.
        Activity activity = getActivity();
        if (activity!=null){
            activity.finish();
        }

    }
}
