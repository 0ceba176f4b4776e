/*
 * Shows the about_us layout with its included title bar set to "About Us"; the screen has no other
 * behaviour.
 */
package com.zennemex.sp001.activity;

import android.os.Bundle;

import com.zennemex.base.BaseActivity;
import com.zennemex.sp001.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);

        setAppTitle(null, "About Us");
    }
}
