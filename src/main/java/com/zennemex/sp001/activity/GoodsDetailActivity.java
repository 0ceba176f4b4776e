/*
 * Shows one goods item that arrives as the serializable "goods" extra, and offers two actions on
 * that same object. Collect hands it to MyCollectionActivity.collect; buy passes it on, again as
 * "goods", to OrderSubmitActivity. showGoods fills the goods_list_item view ids and is also how
 * HomeGoodsListActivity fills its rows.
 */
package com.zennemex.sp001.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennemex.base.BaseActivity;
import com.zennemex.sp001.R;
import com.zennemex.sp001.model.GoodsInfoModel;

public class GoodsDetailActivity extends BaseActivity {

    /**
     * Shows the goods in the goods_list_item views under root.
     */
    static void showGoods(View root, GoodsInfoModel model){
        ((ImageView)root.findViewById(R.id.goods_image)).setImageResource(model.image);
        ((TextView)root.findViewById(R.id.goods_name)).setText(model.name);
        ((TextView)root.findViewById(R.id.goods_desc)).setText(model.desc);
        ((TextView)root.findViewById(R.id.goods_price)).setText(model.price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail);

        setAppTitle(null, "Goods Detail");

        // Declared final so both click listeners below capture this one instance. The extra must
        // be present, since showGoods reads the model's fields straight away.
        final GoodsInfoModel model=(GoodsInfoModel)getIntent().getSerializableExtra("goods");
        // The decor view is the root of the whole window, so showGoods finds the ids anywhere in
        // goods_detail.
        showGoods(getWindow().getDecorView(), model);

        findViewById(R.id.goods_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCollectionActivity.collect(model);
                toastLong(v, "Collect Success");
            }
        });

        findViewById(R.id.goods_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent=new Intent(getBaseContext(), OrderSubmitActivity.class);
                newIntent.putExtra("goods", model);
                startActivity(newIntent);
            }
        });
    }
}
