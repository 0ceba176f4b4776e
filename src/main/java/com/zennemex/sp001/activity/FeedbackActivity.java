/*
 * Collects free-text feedback. Submitting with an empty box only shows a toast. Non-empty text is
 * written to the debug log under the tag "feedback: ", confirmed in a Snackbar and then cleared
 * from the box.
 */
package com.zennemex.sp001.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.zennemex.base.BaseActivity;
import com.zennemex.sp001.R;
import com.google.android.material.snackbar.Snackbar;

public class FeedbackActivity extends BaseActivity {

    private EditText mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);

        setAppTitle(null, "Feedback");

        mContent=findViewById(R.id.feedback_content);

        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for null or zero-length text, so input made only
                // of spaces still counts as feedback.
                if(isEmpty(mContent.getText())){
                    toastLong(v, "Feedback is Empty");
                    return;
                }
                // The app has no feedback server: the text is logged, as an order is.
                Log.d("feedback: ", mContent.getText().toString());
                Snackbar.make(v, "Feedback Submit Success", Snackbar.LENGTH_LONG).show();
                // Clearing happens after logging, so pressing submit again at once hits the empty
                // branch rather than logging the same text twice.
                mContent.setText("");
            }
        });
    }
}
