package au.com.symevel.torvonex.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.shop.ShopCategoryActivity;
import au.com.symevel.torvonex.shop.ProductDetailActivity;
import au.com.symevel.torvonex.proprietarymall.activity.SelfShoppingCarActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.helpbuyorpayment.activity.DaigouCartActivity;
import au.com.symevel.torvonex.chineseopenarea.activity.CommunityActivity;
import au.com.symevel.torvonex.userspost.ui.EditShareActivity;
import au.com.symevel.torvonex.userspost.ui.PostManagerActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The mall, help-buy, community and share-post jobs (J25–J28) against the stand-in. */
@RunWith(BackendRunner.class)
public class MallJobsTest {

    /** The view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<JsonObject> table(String name) {
        return BackendRunner.SERVER.state().table(name);
    }

    /** J25: a category's page lists its goods; a tap opens the product with its title. */
    @Test
    public void browseCategoryAndOpenProduct() {
        Screens.logIn("13800000025");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCategoryActivity.class).putExtra("key", 1L).putExtra("name", "食品");
        Activity shop = Robolectric.buildActivity(ShopCategoryActivity.class, intent).setup().get();
        Screens.await(() -> shop.findViewById(R.id.rv_shop_content_fragment) != null
                && ((RecyclerView) shop.findViewById(R.id.rv_shop_content_fragment)).getChildCount() == 2);
        withText(shop.findViewById(R.id.rv_shop_content_fragment), "坚果礼盒").performClick();
        Activity product = Screens.open(shop);
        Screens.await(() -> "坚果礼盒".equals(((TextView) product.findViewById(R.id.shopName)).getText().toString()));
    }

    /** Adds one SKU of a product to the local cart through the product page's cart sheet. */
    static void addToCart(long goodsId, String spec) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("shopId", goodsId);
        Activity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Screens.await(() -> ((TextView) product.findViewById(R.id.shopName)).getText().length() > 0);
        product.findViewById(R.id.shoppingCartButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.await(() -> withText(sheet.getWindow().getDecorView(), spec) != null);
        withText(sheet.getWindow().getDecorView(), spec).performClick();
        sheet.findViewById(R.id.bottom).performClick();
    }

    /** J25: two goods in the cart are checked out; the order is made and the payment screen opens with its number. */
    @Test
    public void addTwoItemsToCartAndCheckOut() {
        State.User u = Screens.logIn("13800000035");
        addToCart(101L, "小份");
        addToCart(103L, "大份");
        Activity cart = Robolectric.buildActivity(SelfShoppingCarActivity.class).setup().get();
        Screens.await(() -> ((RecyclerView) cart.findViewById(R.id.recyclerShop)).getChildCount() == 2);
        cart.findViewById(R.id.start_pack_all).performClick();
        cart.findViewById(R.id.readly_pay).performClick();
        Activity confirm = Screens.open(cart);
        Screens.await(() -> ((RecyclerView) confirm.findViewById(R.id.recyclerShop)).getChildCount() == 2);
        confirm.findViewById(R.id.readly_pay).performClick();
        Screens.await(confirm::isFinishing);
        Intent pay = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(NewPayPlatformActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = table("order").get(table("order").size() - 1);
        assertEquals(pay.getStringExtra("dataNo"), order.get("orderNo").getAsString());
        assertEquals(u.uid, order.get("uid").getAsString());
        assertEquals(25.0 + 13.0, order.get("totalAmount").getAsDouble(), 0.001);
    }

    /** J26: an item added by hand to the help-buy cart goes out as the user's help-buy request. */
    @Test
    public void addHelpBuyItem() {
        State.User u = Screens.logIn("13800000026");
        Activity cart = Robolectric.buildActivity(DaigouCartActivity.class).setup().get();
        cart.findViewById(R.id.add_articles).performClick();
        Activity taobao = Screens.open(cart);
        taobao.findViewById(R.id.tv_confirm).performClick();
        Activity add = Screens.open(taobao);
        ((EditText) add.findViewById(R.id.et_title)).setText("登山鞋");
        ((EditText) add.findViewById(R.id.et_price)).setText("199");
        ((EditText) add.findViewById(R.id.et_num)).setText("2");
        add.findViewById(R.id.bt_add).performClick();
        assertTrue(add.isFinishing());

        Activity cart2 = Robolectric.buildActivity(DaigouCartActivity.class).setup().get();
        cart2.findViewById(R.id.bt_next).performClick();
        Activity notice = Screens.open(cart2);
        notice.findViewById(R.id.cb_agreement).performClick();
        notice.findViewById(R.id.bt_add_pkg).performClick();
        Screens.await(notice::isFinishing);
        JsonObject hb = table("helpbuy").get(table("helpbuy").size() - 1);
        assertEquals(u.uid, hb.get("uid").getAsString());
        assertEquals("wait", hb.get("status").getAsString());
        assertEquals("登山鞋", hb.getAsJsonArray("goods").get(0).getAsJsonObject().get("title").getAsString());
    }

    /** J27: a circle post written on the community screen is listed there and takes a comment. */
    @Test
    public void postToCommunityAndComment() {
        State.User u = Screens.logIn("13800000027");
        Activity circle = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        circle.findViewById(R.id.iv_add).performClick();
        Activity add = Screens.open(circle);
        ((EditText) add.findViewById(R.id.member_edit)).setText("悉尼周末集市");
        add.findViewById(R.id.posted_message).performClick();
        Screens.await(add::isFinishing);
        JsonObject post = table("circle").get(table("circle").size() - 1);
        assertEquals(u.uid, post.get("uid").getAsString());

        Activity list = Screens.open(add);
        RecyclerView posts = list.findViewById(R.id.hbuy_wonderful_recyc);
        Screens.await(() -> withText(posts, "悉尼周末集市") != null);
        View item = (View) withText(posts, "悉尼周末集市").getParent();
        while (item.findViewById(R.id.tv_comment) == null) item = (View) item.getParent();
        item.findViewById(R.id.tv_comment).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.inputEditText)).setText("几点开始？");
        popup.findViewById(R.id.confirm_button).performClick();
        Screens.await(() -> post.getAsJsonArray("reply").size() == 1);
        assertEquals("几点开始？", post.getAsJsonArray("reply").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** A share post as the stand-in keeps it: a draft of the user with a picture already uploaded. */
    static JsonObject draft(State.User u) {
        JsonObject sh = new Gson().toJsonTree(Map.of("id", 900 + table("share").size(), "uid", u.uid, "status", "-1",
                "title", "", "content", "", "img", List.of("http://127.0.0.1/cdn/p.png"), "a_time", 0, "u_time", 0, "read_num", 0)).getAsJsonObject();
        sh.add("likers", new JsonArray());
        sh.add("comments", new JsonArray());
        table("share").add(sh);
        return sh;
    }

    /** J28: a share post written from a draft shows under My posts, takes a like and a comment. */
    @Test
    public void writeSharePostLikeAndComment() {
        State.User u = Screens.logIn("13800000028");
        JsonObject sh = draft(u);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditShareActivity.class).putExtra("type", "1").putExtra("id", sh.get("id").getAsInt());
        Activity editor = Robolectric.buildActivity(EditShareActivity.class, edit).setup().get();
        Screens.await(() -> true);
        ((EditText) editor.findViewById(R.id.et_title)).setText("转运到货");
        ((EditText) editor.findViewById(R.id.et_content)).setText("包裹十天到悉尼，包装完好");
        editor.findViewById(R.id.tv_commit).performClick();
        Screens.await(editor::isFinishing);
        assertEquals("1", sh.get("status").getAsString());

        Activity mine = Robolectric.buildActivity(PostManagerActivity.class).setup().get();
        Screens.await(() -> withText(mine.findViewById(R.id.post_list_viewpager), "转运到货") != null);
        withText(mine.findViewById(R.id.post_list_viewpager), "转运到货").performClick();
        Activity details = Screens.open(mine);
        Screens.await(() -> "转运到货".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        details.findViewById(R.id.ll_like).performClick();
        Screens.await(() -> sh.getAsJsonArray("likers").size() == 1);
        details.findViewById(R.id.tv_to_comment).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_input)).setText("恭喜");
        popup.findViewById(R.id.tv_release).performClick();
        Screens.await(() -> sh.getAsJsonArray("comments").size() == 1);
    }

    /** J28: WordFilter marks a filtered word, so the post is refused before anything is sent. */
    @Test
    public void postWithFilteredWordIsRefused() {
        State.User u = Screens.logIn("13800000029");
        JsonObject sh = draft(u);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditShareActivity.class).putExtra("type", "1").putExtra("id", sh.get("id").getAsInt());
        Activity editor = Robolectric.buildActivity(EditShareActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("周末赌博");
        ((EditText) editor.findViewById(R.id.et_content)).setText("内容");
        editor.findViewById(R.id.tv_commit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("-1", sh.get("status").getAsString());
    }
}
