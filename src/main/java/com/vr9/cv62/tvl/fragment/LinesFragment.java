package com.vr9.cv62.tvl.fragment;

import androidx.fragment.app.Fragment;

/** The lines tab of MainActivity. */
public class LinesFragment extends Fragment {
}
