package com.zennemex.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zennemex.sp001.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Sets the text of the title bar that the screen's layout includes. root null means this
     * activity's own views.
     */
    public void setAppTitle(View root, String title){
        TextView titleView=root==null?findViewById(R.id.app_title):root.findViewById(R.id.app_title);
        titleView.setText(title);
    }

    public void toastLong(View v, String text){
        Toast.makeText(v.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public boolean isEmpty(CharSequence text){
        return TextUtils.isEmpty(text);
    }
}
