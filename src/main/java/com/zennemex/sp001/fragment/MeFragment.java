/*
 * Builds the "me" screen, whose five rows open the collection list, the about screen, the feedback
 * screen, a logout to the login screen, and a customer-service dialog. Logout finishes the host
 * activity and starts login in a fresh task with the old back stack cleared. The customer-service
 * dialog offers cancel or confirm, and confirming opens the dialer with the number filled in.
 */
package com.zennemex.sp001.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennemex.base.BaseFragment;
import com.zennemex.sp001.R;
import com.zennemex.sp001.activity.AboutUsActivity;
import com.zennemex.sp001.activity.FeedbackActivity;
import com.zennemex.sp001.activity.LoginActivity;
import com.zennemex.sp001.activity.MyCollectionActivity;

public class MeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View meMainView=inflater.inflate(R.layout.me_main, container, false);

        meMainView.findViewById(R.id.me_item_1_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MyCollectionActivity.class);
                getActivity().startActivity(intent);
            }
        });

        meMainView.findViewById(R.id.me_item_2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),AboutUsActivity.class);
                getActivity().startActivity(intent);
            }
        });

        meMainView.findViewById(R.id.me_item_3_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),FeedbackActivity.class);
                getActivity().startActivity(intent);
            }
        });

        meMainView.findViewById(R.id.me_item_4_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks the activity for finishing, so getActivity() still returns
                // it for the startActivity call below.
                getActivity().finish();
                Intent intent=new Intent(getActivity(), LoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from login does not
                // return to the main screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
            }
        });

        meMainView.findViewById(R.id.me_item_5_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                builder.setTitle("Custom service");
                builder.setMessage("Phone +86 10000000000");
                builder.setNegativeButton("cancel",null);
                builder.setPositiveButton("sure", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the number in the dialer; the user still has
                        // to place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+8610000000000"));
                        // The dialer is started in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                // show() creates the dialog, and the buttons can only be fetched after that, so
                // the colour changes must come afterwards.
                AlertDialog dialog = builder.show();

                // Both buttons get the same text colour.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#83DE87"));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#83DE87"));

            }
        });

        return meMainView;
    }
}
