/*
 * Hosts the three bottom tabs. Selecting a tab replaces the fragment in main_container with the
 * one at the same position in mFragments. The fragments are created once per activity, so
 * returning to a tab reuses the same instance.
 */
package com.zennemex.sp001.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zennemex.base.BaseActivity;
import com.zennemex.sp001.R;
import com.zennemex.sp001.fragment.HomeFragment;
import com.zennemex.sp001.fragment.MeFragment;
import com.zennemex.sp001.fragment.OrderFragment;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends BaseActivity {

    /**
     * In the order of the bottom tabs: Home, Order, Me.
     */
    private Fragment[] mFragments={new HomeFragment(), new OrderFragment(), new MeFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        TabLayout tabLayout=findViewById(R.id.main_tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first tab is already selected when the listener is attached and gets no call for it,
        // so Home is shown explicitly.
        showFragment(0);
    }

    private void showFragment(int position){
        // commit only schedules the transaction, so the fragment's views appear after the main
        // looper runs it.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mFragments[position]).commit();
    }
}
