package com.vr9.cv62.tvl.fragment;

import androidx.fragment.app.Fragment;

/** The home tab of MainActivity. */
public class HomeFragment extends Fragment {
}
