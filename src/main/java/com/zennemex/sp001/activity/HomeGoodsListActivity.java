/*
 * Lists the goods of one Home category, chosen by the int "type" extra, and opens the tapped item
 * in GoodsDetailActivity. The adapter reads the static parallel tables directly: the count is the
 * length of row type, and each item is rebuilt from that row of all four tables whenever it is
 * asked for. For example, type 4 gives one item, "Frozen beef 150g", priced "48.80".
 */
package com.zennemex.sp001.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zennemex.base.BaseActivity;
import com.zennemex.sp001.R;
import com.zennemex.sp001.model.GoodsInfoModel;

public class HomeGoodsListActivity extends BaseActivity {

    /**
     * One row per Home category, in the order of HomeFragment's category arrays. The four tables
     * are parallel: within a row, index i in images, names, descs and prices describes one item.
     */
    private static final int [][] images={
            {R.drawable.goods_c_01}, {R.drawable.goods_c_02}, {R.drawable.goods_r_01},
            {R.drawable.home_categoty_4}, {R.drawable.goods_r_02}, {R.drawable.home_categoty_6}
    };

    private static final String [][] names={
            {"Potato (yellow heart)"}, {"Winter melon"}, {"Fresh Burdock 500g"},
            {"Pork belly 500g"}, {"Frozen beef 150g"}, {"Fresh chicken 1kg"}
    };

    private static final String [][] descs={
            {"Featured New Potatoes"}, {"Fresh cut winter melon"}, {"Delicate meat"},
            {"Fresh pork belly"}, {"Frozen beef"}, {"Farm raised chicken"}
    };

    private static final String [][] prices={
            {"2.9"}, {"3.8"}, {"33.80"},
            {"29.90"}, {"48.80"}, {"39.90"}
    };

    /**
     * The category's position on Home, from the "type" extra.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_goods_list);

        setAppTitle(null, "Goods List");

        // Without the extra, type is 0, the first category. A value outside 0 to 5 makes the
        // adapter's table lookups throw ArrayIndexOutOfBoundsException.
        type=getIntent().getIntExtra("type", 0);

        ListView listView=findViewById(R.id.home_goods_listview);
        // Final so the item listener can ask this adapter for the model at the clicked position.
        final GoodsListViewAdapter listAdapter=new GoodsListViewAdapter();
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent newIntent=new Intent(getBaseContext(), GoodsDetailActivity.class);
                newIntent.putExtra("goods", (GoodsInfoModel)listAdapter.getItem(position));
                startActivity(newIntent);
            }
        });
    }

    class GoodsListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Each row of the tables has one entry, so every category lists exactly one item.
            return images[type].length;
        }

        @Override
        public Object getItem(int position) {
            // A new model is built on every call, so the object sent to the detail screen is not
            // the one drawn in the row.
            GoodsInfoModel model=new GoodsInfoModel();

            model.image=images[type][position];
            model.name=names[type][position];
            model.desc=descs[type][position];
            model.price=prices[type][position];

            return model;
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; the click handler works from the position alone.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the list has no view to recycle; a recycled view is
            // simply refilled by showGoods.
            if(convertView==null){
                convertView=LayoutInflater.from(HomeGoodsListActivity.this).inflate(R.layout.goods_list_item, parent, false);
            }
            GoodsDetailActivity.showGoods(convertView, (GoodsInfoModel)getItem(position));
            return convertView;
        }
    }
}
