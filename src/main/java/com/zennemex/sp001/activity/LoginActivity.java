/*
 * Logs in with a phone number and a one-time code. Asking for a code draws six random digits,
 * stores them in AppCache under the phone and shows them in a toast. Submitting compares the typed
 * code with AppCache's code for the same phone and, on a match, opens MainActivity and closes this
 * screen.
 */
package com.zennemex.sp001.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zennemex.base.BaseActivity;
import com.zennemex.sp001.R;
import com.zennemex.sp001.cache.AppCache;

import java.security.SecureRandom;
import java.util.Locale;

public class LoginActivity extends BaseActivity {

    private EditText mPhone;
    private EditText mSmsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        setAppTitle(null, "Login");

        mPhone=findViewById(R.id.login_phone);
        mSmsCode=findViewById(R.id.login_sms_code);

        findViewById(R.id.login_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=mPhone.getText().toString();
                if(isEmpty(phone)){
                    toastLong(v, "Phone is Empty");
                    return;
                }
                // nextInt(1000000) gives 0 to 999999 and %06d pads it to six digits, so 42 becomes
                // "000042"; Locale.US keeps the digits ASCII.
                String code=String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000));
                AppCache.putSmsCode(phone, code);
                // The app has no SMS gateway: as its stand-in, the code is shown in a toast.
                toastLong(v, "SMS code: "+code);
            }
        });

        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=mPhone.getText().toString();
                String code=mSmsCode.getText().toString();
                if(isEmpty(phone) || isEmpty(code)){
                    toastLong(v, "Phone Code is Empty");
                }else if(!code.equals(AppCache.getSmsCode(phone))){
                    toastLong(v, "Code is wrong or expired");
                }else{
                    startActivity(new Intent(getBaseContext(), MainActivity.class));
                    // finish takes the login screen off the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            }
        });
    }
}
