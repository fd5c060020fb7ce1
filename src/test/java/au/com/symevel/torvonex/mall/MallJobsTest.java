package au.com.symevel.torvonex.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.chineseopenarea.activity.CommunityActivity;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.helpbuyorpayment.activity.DaigouCartActivity;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.proprietarymall.activity.SelfShoppingCarActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.shop.ProductDetailActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.transportservices.fragment.ShopMainFragment;
import au.com.symevel.torvonex.userspost.ui.EditShareActivity;
import au.com.symevel.torvonex.userspost.ui.PostManagerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The mall, help-buy, community and share-post jobs (J25–J28) against the stand-in. */
@RunWith(BackendRunner.class)
public class MallJobsTest {
    static final State ST = BackendRunner.SERVER.state();

    /** The view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row under root showing this text. */
    static View row(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Lays the list out tall enough to hold all its rows (the placeholder header fills the screen). */
    static View tall(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** A field of a stand-in row as JSON text (lists included). */
    static String json(String table, int row, String key) {
        return ST.table(table).get(row).get(key).toString();
    }

    /** Clicks after the main looper ran what is due (ButterKnife's click debouncer re-enables itself there). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Leaves no pending click debounce, cached log-in or double-tap guard (the post button's) to the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Screens.logOut();
        ReflectionHelpers.setStaticField(OnquickClickListener.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** J25: the Shop tab's category menu opens a category; its list opens the product with its title. */
    @Test
    public void browseCategoryAndOpenProduct() {
        Screens.logIn("13800000025");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_bottom_rb_shop));
        View shop = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopMainFragment).findFirst().get().getView();
        Screens.await(() -> shop.findViewById(R.id.menuImage) != null && withText(shop.findViewById(R.id.menuImage), "食品") != null);
        tap(row(shop.findViewById(R.id.menuImage), "食品"));
        Activity category = Screens.open(main);
        Screens.await(() -> withText(category.findViewById(R.id.vertical_viewPager), "坚果礼盒") != null);
        tap(row(category.findViewById(R.id.vertical_viewPager), "坚果礼盒"));
        Activity product = Screens.open(category);
        Screens.await(() -> "坚果礼盒".equals(((TextView) product.findViewById(R.id.shopName)).getText().toString()));
    }

    /** Adds one SKU of a product to the local cart through the product page's cart sheet. */
    static void addToCart(long goodsId, String spec) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("shopId", goodsId);
        Activity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Screens.await(() -> ((TextView) product.findViewById(R.id.shopName)).getText().length() > 0);
        tap(product.findViewById(R.id.shoppingCartButton));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.await(() -> withText(sheet.getWindow().getDecorView(), spec) != null);
        tap(withText(sheet.getWindow().getDecorView(), spec));
        tap(sheet.findViewById(R.id.bottom));
    }

    /** J25: two goods in the cart are checked out; the order is made and the payment screen opens with its number. */
    @Test
    public void addTwoItemsToCartAndCheckOut() {
        State.User u = Screens.logIn("13800000035");
        addToCart(101L, "小份");
        addToCart(103L, "大份");
        Activity cart = Robolectric.buildActivity(SelfShoppingCarActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.recyclerShop)).getAdapter().getItemCount());
        tap(cart.findViewById(R.id.start_pack_all));
        tap(cart.findViewById(R.id.readly_pay));
        Activity confirm = Screens.open(cart);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) confirm.findViewById(R.id.recyclerShop)).getAdapter()).getData().size() == 2);
        tap(confirm.findViewById(R.id.readly_pay));
        Screens.await(confirm::isFinishing);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(NewPayPlatformActivity.class.getName(), pay.getComponent().getClassName());
        int last = ST.table("order").size() - 1;
        assertEquals(pay.getStringExtra("dataNo") + " " + u.uid + " 38.0", ST.field("order", last, "orderNo") + " "
                + ST.field("order", last, "uid") + " " + ST.field("order", last, "totalAmount"));
    }

    /** J26: an item added by hand to the help-buy cart goes out as the user's help-buy request. */
    @Test
    public void addHelpBuyItem() {
        State.User u = Screens.logIn("13800000026");
        Activity cart = Robolectric.buildActivity(DaigouCartActivity.class).setup().get();
        tap(cart.findViewById(R.id.add_articles));
        Activity taobao = Screens.open(cart);
        tap(taobao.findViewById(R.id.tv_confirm));
        Activity add = Screens.open(taobao);
        ((EditText) add.findViewById(R.id.et_title)).setText("登山鞋");
        ((EditText) add.findViewById(R.id.et_price)).setText("199");
        ((EditText) add.findViewById(R.id.et_num)).setText("2");
        tap(add.findViewById(R.id.bt_add));
        assertTrue(add.isFinishing());

        Activity cart2 = Robolectric.buildActivity(DaigouCartActivity.class).setup().get();
        tap(cart2.findViewById(R.id.bt_next));
        Activity notice = Screens.open(cart2);
        tap(notice.findViewById(R.id.cb_agreement));
        tap(notice.findViewById(R.id.bt_add_pkg));
        Screens.await(notice::isFinishing);
        int last = ST.table("helpbuy").size() - 1;
        assertEquals(u.uid + " wait", ST.field("helpbuy", last, "uid") + " " + ST.field("helpbuy", last, "status"));
        assertTrue(json("helpbuy", last, "goods").contains("登山鞋"));
    }

    /** J27: a circle post written from the community screen shows in its list and takes a comment. */
    @Test
    public void postToCommunityAndComment() {
        State.User u = Screens.logIn("13800000027");
        Activity circle = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        tap(circle.findViewById(R.id.iv_add));
        Activity add = Screens.open(circle);
        shadowOf(add).setCurrentFocus(add.findViewById(R.id.member_edit));
        ((EditText) add.findViewById(R.id.member_edit)).setText("悉尼周末集市");
        tap(add.findViewById(R.id.posted_message));
        Screens.await(add::isFinishing);
        int last = ST.table("circle").size() - 1;
        assertEquals(u.uid, ST.field("circle", last, "uid"));

        RecyclerView posts = circle.findViewById(R.id.hbuy_wonderful_recyc);
        Screens.await(() -> withText(tall(posts), "悉尼周末集市") != null);
        View item = withText(posts, "悉尼周末集市");
        while (item.findViewById(R.id.tv_comment) == null) item = (View) item.getParent();
        tap(item.findViewById(R.id.tv_comment));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.inputEditText)).setText("几点开始？");
        tap(popup.findViewById(R.id.confirm_button));
        Screens.await(() -> json("circle", last, "reply").contains("几点开始？"));
    }

    /** A draft share post of the user with a picture already uploaded, as the stand-in keeps it. */
    static int draft(State.User u) {
        int id = 900 + ST.table("share").size();
        ST.insert("share", Map.of("id", id, "uid", u.uid, "status", "-1", "title", "",
                "img", List.of("http://127.0.0.1/cdn/p.png"), "a_time", 0, "u_time", 0, "read_num", 0, "likers", List.of(), "comments", List.of()));
        return id;
    }

    static Activity editDraft(int id) {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditShareActivity.class).putExtra("type", "1").putExtra("id", id);
        Activity editor = Robolectric.buildActivity(EditShareActivity.class, edit).setup().get();
        Screens.await(() -> editor.findViewById(R.id.iv_img).getVisibility() == View.VISIBLE);
        return editor;
    }

    /** J28: a share post written from a draft shows under My posts, takes a like and a comment. */
    @Test
    public void writeSharePostLikeAndComment() {
        State.User u = Screens.logIn("13800000028");
        int id = draft(u), row = ST.table("share").size() - 1;
        Activity editor = editDraft(id);
        ((EditText) editor.findViewById(R.id.et_title)).setText("转运到货");
        ((EditText) editor.findViewById(R.id.et_content)).setText("包裹十天到悉尼，包装完好");
        tap(editor.findViewById(R.id.tv_commit));
        Screens.await(editor::isFinishing);
        assertEquals("1", ST.field("share", row, "status"));

        Activity mine = Robolectric.buildActivity(PostManagerActivity.class).setup().get();
        Screens.await(() -> withText(mine.findViewById(R.id.post_list_viewpager), "转运到货") != null);
        tap(row(mine.findViewById(R.id.post_list_viewpager), "转运到货"));
        Activity details = Screens.open(mine);
        Screens.await(() -> "转运到货".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        tap(details.findViewById(R.id.ll_like));
        Screens.await(() -> json("share", row, "likers").contains(u.uid));
        tap(details.findViewById(R.id.tv_to_comment));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_input)).setText("恭喜");
        tap(popup.findViewById(R.id.tv_release));
        Screens.await(() -> json("share", row, "comments").contains("恭喜"));
    }

    /** J28: WordFilter marks a filtered word, so the post is refused before anything is sent. */
    @Test
    public void postWithFilteredWordIsRefused() {
        State.User u = Screens.logIn("13800000029");
        int row = ST.table("share").size();
        Activity editor = editDraft(draft(u));
        ((EditText) editor.findViewById(R.id.et_title)).setText("周末赌博");
        ((EditText) editor.findViewById(R.id.et_content)).setText("内容");
        tap(editor.findViewById(R.id.tv_commit));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("-1", ST.field("share", row, "status"));
    }
}
