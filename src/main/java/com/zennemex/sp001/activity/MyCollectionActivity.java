/*
 * Keeps a process-wide set of collected goods and shows it as a list, where tapping a row opens
 * the goods detail screen for that item. collect() stores goods in collectMap and then rebuilds
 * adapterMap, which maps list positions 0..n-1 to the same goods so the adapter can look rows up
 * by position. Both maps are static, so they outlive any one instance of this screen and are
 * filled by any caller of collect(). The adapter reads adapterMap each time the list asks for its
 * count or a row.
 */
package com.zennemex.sp001.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennemex.base.BaseActivity;
import com.zennemex.sp001.R;
import com.zennemex.sp001.model.GoodsInfoModel;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity {

    private ListView mListView;

    /**
     * Keyed by the goods' image resource id, so collecting two goods with the same image keeps
     * only the later one.
     */
    private static Map<Integer,GoodsInfoModel> collectMap=new HashMap<>();
    /**
     * Position-indexed copy of collectMap's values; its order follows HashMap iteration, not the
     * order in which goods were collected.
     */
    private static Map<Integer,GoodsInfoModel> adapterMap=new HashMap<>();

    /**
     * Collecting A and then B gives two entries at positions 0 and 1; collecting A again replaces
     * it in place and the count stays at two.
     */
    public static void collect(GoodsInfoModel goods){
        collectMap.put(goods.image,goods);
        // Cleared before refilling so no position is left pointing at a stale entry.
        adapterMap.clear();
        int index=0;
        for(GoodsInfoModel g:collectMap.values()){
            adapterMap.put(index++,g);
        }
    }

    private GoodsListViewAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);

        mListView = findViewById(R.id.my_collection_listview);

        setAppTitle(null, "My Collection");

        mListAdapter = new GoodsListViewAdapter();
        mListView.setAdapter(mListAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Uses the row position, not the id, because every row reports id 0.
                GoodsInfoModel goodsInfoModel = (GoodsInfoModel) mListAdapter.getItem(position);

                Intent newIntent = new Intent(getBaseContext(), GoodsDetailActivity.class);
                // The chosen goods travel under the "goods" key.
                newIntent.putExtra("goods", goodsInfoModel);
                startActivity(newIntent);

            }
        });
    }


    class GoodsListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Read live from the static map, so the count changes whenever collect() rebuilds it.
            return adapterMap.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterMap.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // A recycled row already carries its holder as a tag, so the child lookups run only
            // once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyCollectionActivity.this.getBaseContext()).inflate(R.layout.my_collection_list_item, parent, false);

                viewHolder = new ViewHolder();

                convertView.setTag(viewHolder);

                viewHolder.image = convertView.findViewById(R.id.goods_image);
                viewHolder.name = convertView.findViewById(R.id.goods_name);
                viewHolder.desc = convertView.findViewById(R.id.goods_desc);
                viewHolder.price = convertView.findViewById(R.id.goods_price);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Same map and position that getItem uses, so the shown row and the clicked item
            // match.
            GoodsInfoModel goodsInfoModel = adapterMap.get(position);

            viewHolder.image.setImageResource(goodsInfoModel.image);
            viewHolder.name.setText(goodsInfoModel.name);
            viewHolder.desc.setText(goodsInfoModel.desc);
            viewHolder.price.setText(goodsInfoModel.price);

            return convertView;
        }

        class ViewHolder {
            ImageView image;
            TextView name;
            TextView desc;
            TextView price;
        }
    }


}
