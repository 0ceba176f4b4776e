/*
 * Shows the goods passed in under the "goods" extra and asks for contact, phone and address. On
 * submit, if none of the three fields is empty, it copies the goods into a new order stamped with
 * the current time and appends it to OrderFragment's shared list, then shows a snackbar. If any
 * field is empty, it shows a toast and records nothing. The contact fields only decide whether
 * submission goes ahead; they are not stored in the order.
 */
package com.zennemex.sp001.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennemex.base.BaseActivity;
import com.zennemex.sp001.R;
import com.zennemex.sp001.fragment.OrderFragment;
import com.zennemex.sp001.model.GoodsInfoModel;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderSubmitActivity extends BaseActivity {


    private EditText mContact;
    private EditText mPhone;
    private EditText mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_submit);

        setAppTitle(null,"Confirm Order");

        // The activity needs this extra to start; the same model is read again in the submit
        // handler.
        GoodsInfoModel model=(GoodsInfoModel)getIntent().getSerializableExtra("goods");

        ImageView goodsImage=findViewById(R.id.goods_image);
        TextView goodsPrice=findViewById(R.id.goods_price);
        TextView goodsName=findViewById(R.id.goods_name);
        TextView goodsDesc=findViewById(R.id.goods_desc);

        goodsImage.setImageResource(model.image);
        goodsPrice.setText(model.price);
        goodsName.setText(model.name);
        goodsDesc.setText(model.desc);

        mContact=findViewById(R.id.order_receiver_name);
        mPhone=findViewById(R.id.order_receiver_phone);
        mAddress=findViewById(R.id.order_receiver_address);

        findViewById(R.id.goods_order_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three fields must pass the base class's isEmpty check before an order is
                // created.
                if(!isEmpty(mContact.getText()) &&
                        !isEmpty(mPhone.getText())&&
                        !isEmpty(mAddress.getText())){

                    // Local time to the second, for example "2024-01-05 14:03:27".
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    final String date = sdf.format(new Date());

                    // Each submit adds its own copy, so an earlier order keeps its time.
                    GoodsInfoModel order=new GoodsInfoModel();
                    order.image=model.image;
                    order.name=model.name;
                    order.desc=model.desc;
                    order.price=model.price;
                    order.orderTime=date;

                    // Appends to the static order list that the order tab shows.
                    OrderFragment.addOrder(order);

                    Snackbar.make(v, "Order Submit Success", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }else {

                    toastLong(v, "Contact Phone Addess is Empty");

                }
            }
        });

    }
}
