/*
 * Lists submitted orders from a static list that OrderSubmitActivity appends to through
 * addOrder(). A tab layout stores the selected tab position in type, and the adapter shows the
 * orders only for tab 0; any other tab shows an empty list. onResume refreshes the adapter so that
 * orders added while another screen was in front appear when the user comes back. Rows reuse view
 * holders, and each row's remind button shows a toast.
 */
package com.zennemex.sp001.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennemex.base.BaseFragment;
import com.zennemex.sp001.R;
import com.zennemex.sp001.model.GoodsInfoModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance and lasts only as long as the process; rows appear
     * in the order added.
     */
    private static List<GoodsInfoModel> orderList=new ArrayList<>();
    public static void addOrder(GoodsInfoModel model){
        Log.d("model: ",model.toString());
        orderList.add(model);
    }

    private TabLayout mOrderTabLayout;
    private ListView mListView;

    /**
     * Position of the selected tab; 0 shows the orders.
     */
    private int type=0;
    private OrderListAdapter mListAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // Fragment lifecycle calls onCreateView before onResume, so the adapter already exists
        // here.
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View orderMainView=inflater.inflate(R.layout.order_main, container, false);

        mOrderTabLayout=orderMainView.findViewById(R.id.order_tabLayout);

        setAppTitle(orderMainView, "Order");

        mListView=orderMainView.findViewById(R.id.order_listview);

        mListAdapter=new OrderListAdapter();

        mListView.setAdapter(mListAdapter);

        mOrderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching to the second tab sets 1, getCount then returns 0, and the list
                // empties.
                type=tab.getPosition();
                mListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return orderMainView;
    }


    class OrderListAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            // Only the first tab has data behind it.
            if(type==0){

                return orderList.size();

            }else{
                return 0;
            }

        }

        @Override
        public Object getItem(int position) {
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

                convertView=LayoutInflater.from(getContext()).inflate(R.layout.order_item,parent,false);

                viewHolder.image=convertView.findViewById(R.id.order_goods_image);
                viewHolder.name=convertView.findViewById(R.id.order_goods_name);
                viewHolder.desc=convertView.findViewById(R.id.order_goods_desc);
                viewHolder.price=convertView.findViewById(R.id.order_goods_price);
                viewHolder.time=convertView.findViewById(R.id.order_goods_time);

                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }

            // Safe to index: getView is only asked for positions below getCount, which is
            // orderList.size() on tab 0 and zero otherwise.
            GoodsInfoModel order=orderList.get(position);

            viewHolder.image.setImageResource(order.image);
            viewHolder.name.setText(order.name);
            viewHolder.desc.setText(order.desc);
            viewHolder.price.setText(order.price);
            viewHolder.time.setText(order.orderTime);

            // Set on every bind because row views are reused; each call replaces the row's earlier
            // listener.
            convertView.findViewById(R.id.order_remind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toastLong(v, "Remind Success");
                }
            });

            return convertView;
        }
    }


    /**
     * Shared by the order rows and holds the five child views of one row, including its order
     * time.
     */
    class ViewHolder {
        ImageView image;
        TextView name;
        TextView desc;
        TextView price;
        TextView time;
    }

}
