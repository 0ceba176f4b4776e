/*
 * Builds the home screen from two grids with hard-coded data. In the category grid, tapping an
 * entry opens the goods list screen with the tapped position as an int "type" extra. The goods
 * grid is backed by parallel arrays; tapping an entry builds a GoodsInfoModel from that position
 * and opens the detail screen with it. Both adapters reuse row views through view holders kept as
 * view tags. Nothing is loaded from outside this class.
 */
package com.zennemex.sp001.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zennemex.sp001.R;
import com.zennemex.sp001.activity.GoodsDetailActivity;
import com.zennemex.sp001.activity.HomeGoodsListActivity;
import com.zennemex.sp001.model.GoodsInfoModel;
import com.zennemex.view.GridViewInScrollView;

public class HomeFragment extends Fragment {

    private GridViewInScrollView mCategoryGridView;
    private GridViewAdapter mCategoryAdapter;

    private GridViewInScrollView mGoodsGridView;
    private GoodsGridViewAdapter mGoodsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View homeMainView=inflater.inflate(R.layout.home_main, container, false);

        mCategoryGridView=homeMainView.findViewById(R.id.home_category_gridview);
        mCategoryAdapter=new GridViewAdapter();
        mCategoryGridView.setAdapter(mCategoryAdapter);

        mCategoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent newIntent=new Intent(getContext(), HomeGoodsListActivity.class);
                // The category's position is sent as the type; tapping "Pork" sends 3.
                newIntent.putExtra("type",position);
                startActivity(newIntent);

            }
        });

        mGoodsGridView=homeMainView.findViewById(R.id.home_goods_gridview);
        mGoodsAdapter=new GoodsGridViewAdapter();
        mGoodsGridView.setAdapter(mGoodsAdapter);

        mGoodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent newIntent=new Intent(getContext(), GoodsDetailActivity.class);
                // getItem builds a new model on each call, so the detail screen gets its own
                // object.
                GoodsInfoModel goodsInfoModel = (GoodsInfoModel)mGoodsAdapter.getItem(position);
                newIntent.putExtra("goods", goodsInfoModel);
                startActivity(newIntent);

            }
        });

        return homeMainView;
    }

    class GoodsGridViewAdapter extends BaseAdapter {

        /**
         * The first index picks a row by type and the second a position; index i across images,
         * names, descs and prices describes one item, so all four rows must have the same lengths.
         */
        int [][] images={
                {
                        R.drawable.goods_c_01,
                        R.drawable.goods_c_02,
                        R.drawable.goods_r_01,
                        R.drawable.goods_r_02
                },
                {}
        };

        String [][] names={
                {
                        "Potato (yellow heart)",
                        "Winter melon",
                        "Fresh Burdock 500g",
                        "Frozen beef 150g"
                },
                {}

        };

        String [][] descs={
                {
                        "Featured New Potatoes",
                        "Fresh cut winter melon",
                        "Delicate meat",
                        "Frozen beef"
                },
                {}
        };

        String [][] prices={
                {
                        "2.9",
                        "3.8",
                        "33.80",
                        "48.80"
                },{}

        };

        /**
         * Picks the row of the arrays; it starts at 0 and nothing here assigns it, so the
         * four-item first row is used.
         */
        private int type;

        @Override
        public int getCount() {
            // With type 0 this is 4; the empty second row would give 0.
            return images[type].length;
        }

        @Override
        public Object getItem(int position) {

            // Only the fields copied from the arrays are filled in here.
            GoodsInfoModel model=new GoodsInfoModel();

            model.image=this.images[type][position];
            model.name=this.names[type][position];
            model.desc=this.descs[type][position];
            model.price=this.prices[type][position];

            return model;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder=null;

            if(convertView==null){
                viewHolder=new ViewHolder();
                convertView= LayoutInflater.from(getContext()).inflate(R.layout.goods_list_item,parent,false);
                convertView.setTag(viewHolder);

                viewHolder.image=convertView.findViewById(R.id.goods_image);
                viewHolder.name=convertView.findViewById(R.id.goods_name);
                viewHolder.desc=convertView.findViewById(R.id.goods_desc);
                viewHolder.price=convertView.findViewById(R.id.goods_price);

            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }

            // Reads row 0 directly; with type at 0 this is the same row that getCount and getItem
            // use.
            viewHolder.image.setImageResource(images[0][position]);
            viewHolder.name.setText(names[0][position]);
            viewHolder.desc.setText(descs[0][position]);
            viewHolder.price.setText(prices[0][position]);

            return convertView;
        }

        class ViewHolder {
            ImageView image;
            TextView name;
            TextView desc;
            TextView price;
        }

    }



    class GridViewAdapter extends BaseAdapter {

        /**
         * Paired by index with images; getCount follows images.length, so both arrays need six
         * entries.
         */
        private String [] names=new String[]{

                "Brand vegetables",
                "Solanum melon",
                "fresh vegetables",
                "Pork",
                "Beef / mutton",
                "Chicken and duck",
        };

        private int [] images=new int[]{
                R.drawable.home_categoty_1,
                R.drawable.home_categoty_2,
                R.drawable.home_categoty_3,
                R.drawable.home_categoty_4,
                R.drawable.home_categoty_5,
                R.drawable.home_categoty_6
        };

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object getItem(int position) {
            // The click handler uses only the position, so no item object is needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder=null;

            if(convertView==null){

                viewHolder=new ViewHolder();

                convertView= LayoutInflater.from(getContext()).inflate(R.layout.home_category_grid_item,null);

                viewHolder.image=convertView.findViewById(R.id.home_category_image);
                viewHolder.name=convertView.findViewById(R.id.home_category_name);

                // The tag set here lets later calls reuse the holder instead of looking the
                // children up again.
                convertView.setTag(viewHolder);

            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }

            viewHolder.image.setImageResource(images[position]);
            viewHolder.name.setText(names[position]);

            return convertView;
        }

        class ViewHolder {
            ImageView image;
            TextView name;
        }
    }

}
