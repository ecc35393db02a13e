package com.vr9.cv62.tvl.fragment;

import androidx.fragment.app.Fragment;

/** The general tab of MainActivity. */
public class GeneralFragment extends Fragment {
}
