/*
 * Inflates fragment_setting without attaching it, since the fragment manager adds the returned
 * view to the container itself. Each of the two rows starts its screen with an explicit intent
 * from the hosting activity. The listeners only run on a tap, while the fragment is attached, so
 * getActivity gives the host there.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;

/** The settings tab of MainActivity: a row for each information screen, which a tap opens. */
public class SettingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.tv_contact_us).setOnClickListener(v -> startActivity(new Intent(getActivity(), ContactUsActivity.class)));
        view.findViewById(R.id.tv_precautions).setOnClickListener(v -> startActivity(new Intent(getActivity(), PrecautionsActivity.class)));
        return view;
    }
}
