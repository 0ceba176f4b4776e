/*
 * Robolectric checks that walk the shop screens end to end: the three tabs, a category list, goods
 * detail, collecting, ordering, the Me menu and feedback. A click records a started intent on the
 * current activity. next checks that intent's target class and builds the activity from that same
 * intent, so extras such as "goods" arrive intact. Collections and orders are read back from newly
 * built activities, so they must outlive the screen that wrote them.
 */
package com.zennemex.sp001;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zennemex.sp001.activity.AboutUsActivity;
import com.zennemex.sp001.activity.FeedbackActivity;
import com.zennemex.sp001.activity.GoodsDetailActivity;
import com.zennemex.sp001.activity.HomeGoodsListActivity;
import com.zennemex.sp001.activity.LoginActivity;
import com.zennemex.sp001.activity.MainActivity;
import com.zennemex.sp001.activity.MyCollectionActivity;
import com.zennemex.sp001.activity.OrderSubmitActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** Opens the activity that {@code from} started last, which must be {@code cls}. */
    private static <T extends Activity> T next(Activity from, Class<T> cls){
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts.
        Intent intent=shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup takes the activity to resumed and visible, so its views and listeners exist before
        // they are touched.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Selecting tab 0 is a reselect and triggers nothing, but onCreate already asked for Home;
     * idling then runs whichever fragment transaction is pending.
     */
    private static MainActivity mainOnTab(int position){
        MainActivity main=Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout)main.findViewById(R.id.main_tabLayout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The item listeners get a null row view here, so they must rely only on the position.
     */
    private static void click(Activity activity, int listId, int position){
        ((AdapterView<?>)activity.findViewById(listId)).performItemClick(null, position, 0);
    }

    private static String text(View root, int id){
        return ((TextView)root.findViewById(id)).getText().toString();
    }

    private static String goodsName(Activity activity){
        return text(activity.getWindow().getDecorView(), R.id.goods_name);
    }

    private static GoodsDetailActivity homeGoodsDetail(int position){
        MainActivity main=mainOnTab(0);
        click(main, R.id.home_goods_gridview, position);
        return next(main, GoodsDetailActivity.class);
    }

    private static AdapterView<?> orders(){
        // A new MainActivity every call, so the count reflects orders kept outside any one
        // activity.
        return mainOnTab(1).findViewById(R.id.order_listview);
    }

    @Test
    public void tabsShowHomeOrderAndMe(){
        assertNotNull(mainOnTab(0).findViewById(R.id.home_category_gridview));
        assertNotNull(mainOnTab(1).findViewById(R.id.order_listview));
        assertNotNull(mainOnTab(2).findViewById(R.id.me_item_5_layout));
    }

    @Test
    public void categoryListsItsGoodsAndOpensDetail(){
        MainActivity main=mainOnTab(0);
        // Category position 4 selects row 4 of HomeGoodsListActivity's tables, whose only item is
        // "Frozen beef 150g".
        click(main, R.id.home_category_gridview, 4);
        HomeGoodsListActivity list=next(main, HomeGoodsListActivity.class);
        click(list, R.id.home_goods_listview, 0);
        assertEquals("Frozen beef 150g", goodsName(next(list, GoodsDetailActivity.class)));
    }

    @Test
    public void collectedGoodsShowsInMyCollection(){
        homeGoodsDetail(1).findViewById(R.id.goods_collect).performClick();

        MyCollectionActivity collection=Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        AdapterView<?> list=collection.findViewById(R.id.my_collection_listview);
        assertEquals(1, list.getCount());
        click(collection, R.id.my_collection_listview, 0);
        assertEquals("Winter melon", goodsName(next(collection, GoodsDetailActivity.class)));
    }

    @Test
    public void orderIsListedWithItsTimeOnlyWhenTheFormIsFull(){
        GoodsDetailActivity detail=homeGoodsDetail(0);
        detail.findViewById(R.id.goods_buy).performClick();
        OrderSubmitActivity submit=next(detail, OrderSubmitActivity.class);
        assertEquals("2.9", text(submit.getWindow().getDecorView(), R.id.goods_price));
        // The new order is expected to be appended, so it is looked for at index before.
        int before=orders().getCount();

        ((EditText)submit.findViewById(R.id.order_receiver_name)).setText("Li Lei");
        ((EditText)submit.findViewById(R.id.order_receiver_phone)).setText("13800000003");
        submit.findViewById(R.id.goods_order_submit).performClick();
        // With the address empty, submit only shows a toast and adds no order.
        assertEquals("Contact Phone Addess is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders().getCount());

        ((EditText)submit.findViewById(R.id.order_receiver_address)).setText("1 Market St");
        submit.findViewById(R.id.goods_order_submit).performClick();
        AdapterView<?> orders=orders();
        View row=orders.getAdapter().getView(before, null, orders);
        assertEquals("Potato (yellow heart)", text(row, R.id.order_goods_name));
        // The order time is expected to be shown as yyyy-MM-dd HH:mm:ss digits.
        assertTrue(text(row, R.id.order_goods_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void meItemsDoWhatTheyAreWiredTo(){
        MainActivity main=mainOnTab(2);
        main.findViewById(R.id.me_item_1_layout).performClick();
        next(main, MyCollectionActivity.class);
        main.findViewById(R.id.me_item_2_layout).performClick();
        next(main, AboutUsActivity.class);
        main.findViewById(R.id.me_item_3_layout).performClick();
        next(main, FeedbackActivity.class);

        // Item 5 asks in a dialog first. Only its positive button starts the dial intent, and
        // idling lets that click's work run.
        main.findViewById(R.id.me_item_5_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial=shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+8610000000000", dial.getDataString());

        // Item 4 comes last because it finishes MainActivity after opening LoginActivity.
        main.findViewById(R.id.me_item_4_layout).performClick();
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackIsSubmittedOnlyWithText(){
        FeedbackActivity feedback=Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content=feedback.findViewById(R.id.feedback_content);
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("Feedback is Empty", ShadowToast.getTextOfLatestToast());
        // Empty text must log nothing under the feedback tag.
        assertTrue(ShadowLog.getLogsForTag("feedback: ").isEmpty());

        content.setText("More fruit, please");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("More fruit, please", ShadowLog.getLogsForTag("feedback: ").get(0).msg);
        assertEquals("", content.getText().toString());
    }
}
