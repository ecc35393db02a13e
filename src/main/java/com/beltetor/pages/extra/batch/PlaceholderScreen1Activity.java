/*
 * Plain platform Activity whose onCreate inflates one fixed layout resource; it holds no state and
 * defines no other behavior.
 */
package com.beltetor.pages.extra.batch;

import android.app.Activity;
import android.os.Bundle;

import com.vr9.cv62.tvl.R;

public class PlaceholderScreen1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_com_lbugj_zhlto_ktqrn_zdzipr17_activity_alfwmb1);
    }

}
