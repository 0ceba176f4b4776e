package com.zennemex.base;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zennemex.sp001.R;

public class BaseFragment extends Fragment {

    /**
     * Sets the text of the title bar that the fragment's layout, root, includes.
     */
    public void setAppTitle(View root, String title){
        TextView titleView=root.findViewById(R.id.app_title);
        titleView.setText(title);
    }

    public void toastLong(View v, String text){
        Toast.makeText(v.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
