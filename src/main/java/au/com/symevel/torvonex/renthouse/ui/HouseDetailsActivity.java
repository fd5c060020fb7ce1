/*
 * Screen that loads one rental listing by the "id" intent extra and fills a detail page with its
 * photos, facts, contact details and a furniture grid. onCreate binds views, wires the banner,
 * title fade and grid, then fires the request; the success callback parses the body into the
 * shared data and is_intersting fields and calls setView. The click handler, banner callbacks and
 * adapter all read that same data field, so they only work once the response has arrived. The
 * interest button toggles the listing on the server and keeps is_intersting in step with the icon.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HousedetailinfoBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.util.PlatformShare;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.OverScrollView;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailsActivity extends AppCompatActivity {

    @BindView(R.id.close_house_info)
    ImageView closeHouseInfo;
    @BindView(R.id.collection_house_info)
    ImageView collectionHouseInfo;
    @BindView(R.id.share_house_info)
    ImageView shareHouseInfo;
    @BindView(R.id.title_bg_house_info)
    RelativeLayout titleBgHouseInfo;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.house_detail_title)
    TextView houseDetailTitle;
    @BindView(R.id.house_detail_price)
    TextView houseDetailPrice;
    @BindView(R.id.house_detail_specif)
    TextView houseDetailSpecif;
    @BindView(R.id.house_detail_size)
    TextView houseDetailSize;
    @BindView(R.id.house_detail_way)
    TextView houseDetailWay;
    @BindView(R.id.house_detail_other)
    TextView houseDetailOther;
    @BindView(R.id.house_detail_time)
    TextView houseDetailTime;
    @BindView(R.id.house_detail_time_to_stay_in)
    TextView houseDetailTimeToStayIn;
    @BindView(R.id.house_detail_type)
    TextView houseDetailType;
    @BindView(R.id.house_detail_address)
    TextView houseDetailAddress;
    @BindView(R.id.house_detail_recyclerview)
    RecyclerView houseDetailRecyclerview;
    @BindView(R.id.house_detail_describe)
    TextView houseDetailDescribe;
    @BindView(R.id.house_detail_address_housing)
    TextView houseDetailAddressHousing;
    @BindView(R.id.user_house_avator)
    ImageView userHouseAvator;
    @BindView(R.id.user_house_name)
    TextView userHouseName;
    @BindView(R.id.user_house_detail_phone)
    TextView userHouseDetailPhone;
    @BindView(R.id.user_house_detail_email)
    TextView userHouseDetailEmail;
    @BindView(R.id.user_house_detail_wechat)
    TextView userHouseDetailWechat;
    @BindView(R.id.scrollView_house_info)
    OverScrollView scrollViewHouseInfo;
    @BindView(R.id.statue_view)
    View statue_view;
    @BindView(R.id.house_chat_kefu)
    LinearLayout houseChatKefu;
    @BindView(R.id.house_summit_order)
    TextView houseSummitOrder;
    /**
     * Listing id taken from the launching intent and sent as the only request parameter.
     */
    private String id;
    private HousedetailinfoBody housedetailinfoBody;
    /**
     * Listing payload shared by setView, the banner callbacks, the click handler and the adapter;
     * it stays null until a successful response arrives.
     */
    private HousedetailinfoBody.DataBean data;
    private HouseDetealAdapter adapter;
    private RequestManager instance;
    /**
     * Holds the server's interest flag as the string "0" or "1" and is flipped locally after each
     * successful toggle request.
     */
    private String is_intersting;
    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, not just once in onCreate, so the status-bar spacer is sized
        // again whenever the screen returns to the foreground.
        NavigationBarUtil.setStatueheight(this,statue_view, true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_details);
        ButterKnife.bind(this);
        instance=RequestManager.getInstance(this);
        // Must run before initData so the adapter exists by the time setView attaches it to the
        // grid.
        initView();
       id=getIntent().getStringExtra("id");
        initData(id);


    }

    /**
     * Posts the id to "house/house_item" and on success fills data and is_intersting before
     * drawing the page; on status other than 1 it only shows a "not found or deleted" toast and
     * leaves data null.
     */
    private void initData(String id) {

        instance.showDialog(true);
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", id);
        instance.requestAsyn("house/house_item", 1, stringStringHashMap, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {

                LogUtil.json(result);
                // An empty body is ignored silently, so the page stays blank and data stays null.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("status")==1){

                            // The whole body is parsed a second time with Gson once the status
                            // check has passed on the raw JSON.
                            housedetailinfoBody = new Gson().fromJson(result, HousedetailinfoBody.class);
                             data = housedetailinfoBody.getData();
                             /**
                              * 0 未感兴趣 1是感兴趣
                              */
                             is_intersting = data.getIs_intersting();
                            setView(housedetailinfoBody);

                        }else {
                            HbuyMdToast.makeText("该数据不存在或已被删除!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });

    }

    /**
     * Reads from the data field rather than its parameter, so the field must already be set, which
     * the success callback does just before calling here.
     */
    private void setView(HousedetailinfoBody housedetailinfoBody) {
        banner.setAutoPlayAble(true);
        banner.setPointsIsVisible(false);
        banner.setData(data.getImgs(), null);
        // "0" shows the house_connt icon and any other value shows house_cancle_connt; the toggle
        // handler keeps to the same pairing.
        if ("0".equals(is_intersting)){
            collectionHouseInfo.setImageResource(R.mipmap.house_connt);
        }else {
            collectionHouseInfo.setImageResource(R.mipmap.house_cancle_connt);
        }
        houseDetailTitle.setText(data.getTitle());
        houseDetailPrice.setText(data.getMoney()+"元/月");
        houseDetailSpecif.setText(data.getHouse_view());
        houseDetailSize.setText(data.getAcreage()+"平米");
        houseDetailWay.setText(data.getRent_type_name());
        houseDetailOther.setText(data.getExtra_money());
        // Appending "000" to the number string multiplies it by 1000 before parsing, e.g.
        // "1600000000" becomes 1600000000000, which is then formatted as yyyy-MM-dd.
        String dateToString = StringUtils.getDateToString(Long.parseLong(data.getStart_rent_time()+"000"), "yyyy-MM-dd");
        houseDetailTime.setText(dateToString);
        houseDetailType.setText(data.getHouse_type_name());
        // Shown as "area/city", e.g. an area name and a city name joined by a slash.
        houseDetailAddress.setText(data.getArea_name()+"/"+data.getCity_name());
        houseDetailDescribe.setText(data.getDescrible());
        houseDetailAddressHousing.setText(data.getAddress());
        userHouseName.setText(data.getReceiver());
        userHouseDetailPhone.setText(data.getPhone());
        userHouseDetailEmail.setText(data.getEmail());
        userHouseDetailWechat.setText(data.getWx_account());
        // With no avatar URL the image view keeps whatever its layout gives it; otherwise
        // default_avator serves as both placeholder and error image.
        if (!TextUtils.isEmpty(data.getAvator())){
            ImageViewUtil.LoadPlaceImage(getApplicationContext(),data.getAvator(),R.drawable.default_avator,R.drawable.default_avator,userHouseAvator);
        }
        // The adapter is attached only here, after data is set, so its getItemCount never runs
        // against a null data field.
        houseDetailRecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }

    private void initView() {
        initBanner(banner);
        gradientTitle();
        // Furniture items are laid out five per row.
        houseDetailRecyclerview.setLayoutManager(new GridLayoutManager(this,5));
        // Created now but not attached until setView, once the furniture list is known.
        adapter = new HouseDetealAdapter();

    }

    /**
     * 渐变的title
     */
    private void gradientTitle() {
        //头部的渐变
        titleBgHouseInfo = (RelativeLayout) findViewById(R.id.title_bg_house_info);
        OverScrollView scrollView = (OverScrollView) findViewById(R.id.scrollView_house_info);
        // The title bar's fade follows vertical scroll distance; at the top it is fully
        // transparent.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {
                    titleBgHouseInfo.getBackground().setAlpha(0);
                } else if (scrollY > 0) {
                    // Below 765 px the alpha is scrollY / 3, so 300 px gives alpha 100 and 764 px
                    // gives 254; past that the last colour set is kept.
                    if(765 > scrollY){
                        int alpha =scrollY / 3;
                        // The status-bar spacer and title bar get the same red at the same alpha
                        // so they fade as one strip.
                        statue_view.setBackgroundColor(Color.argb(alpha,241, 86,90));
                        titleBgHouseInfo.setBackgroundColor(Color.argb(alpha, 241, 86,90));
                    }
                } else {
                    titleBgHouseInfo.getBackground().setAlpha(0);
                }
            }
        });
    }

    /**
     * 头部的数据
     * @param banner
     */
    private void initBanner(XBanner banner) {

        // Tapping any slide builds a String array of every image URL and opens the photo viewer at
        // index 0.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                ArrayList<String> strings = new ArrayList<>();
                for (int i=0;i<data.getImgs().size();i++){
                    strings.add(data.getImgs().get(i));
                }
                String[] imagesUrl = strings.toArray(new String[data.getImgs().size()]);
                AppUtils.enterPhotoDetailed(HouseDetailsActivity.this,imagesUrl,0);

            }
        });
        // Each slide loads the URL at its own position from data's image list, centre-cropped,
        // with hbuy_defult as placeholder and error image.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageViewUtil.LoadPlaceImage(HouseDetailsActivity.this,data.getImgs().get(position),R.mipmap.hbuy_defult,R.mipmap.hbuy_defult,imageView);
            }
        });
    }

    /**
     * One handler for the close, interest, share, chat, call and copy buttons, dispatched by view
     * id.
     */
    @OnClick({R.id.close_house_info, R.id.collection_house_info, R.id.share_house_info, R.id.house_chat_kefu, R.id.house_summit_order, R.id.copy_user_house_detail_phone, R.id.copy_user_house_detail_email, R.id.copy_user_house_detail_wechat, R.id.tv_address_copy})
    public void onViewClicked(View view) {
        // Until the listing has loaded, only close, chat and address copy work, since those three
        // do not read data; every other tap is ignored.
        if (data == null && view.getId() != R.id.close_house_info && view.getId() != R.id.house_chat_kefu && view.getId() != R.id.tv_address_copy) {
            return;
        }
        switch (view.getId()) {
            case R.id.close_house_info:
                finish();
                break;
            case R.id.collection_house_info:
                // The icon is switched before the request is sent; a status other than 1 in the
                // reply sets it back from the unchanged is_intersting value.
                String url=null;
                if ("1".equals(is_intersting)){
                    collectionHouseInfo.setImageResource(R.mipmap.house_connt);
                    url="house/cancel_interest";
                }else {
                    collectionHouseInfo.setImageResource(R.mipmap.house_cancle_connt);
                    url="house/interest_house";
                }
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("id",data.getId());
                // The same request call is reused, with the endpoint chosen by the current flag
                // and the listing's own id as the parameter.
                instance.requestAsyn(url, 1, stringStringHashMap, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtil.json(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (1==jsonObject.optInt("status")){
                                // Only a successful cancel sets RESULT_OK for the calling screen;
                                // a successful add just flips the flag to "1".
                                if ("1".equals(is_intersting)) {
                                    is_intersting="0";
                                    HouseDetailsActivity.this.setResult(RESULT_OK);
                                }else {
                                    is_intersting="1";
                                }

                            }else {
                                if ("0".equals(is_intersting)){
                                    collectionHouseInfo.setImageResource(R.mipmap.house_connt);
                                }else {
                                    collectionHouseInfo.setImageResource(R.mipmap.house_cancle_connt);
                                }
                                HbuyMdToast.makeText(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        HbuyMdToast.makeText(errorMsg);
                    }
                });

                break;
            case R.id.share_house_info:
                // All four share fields come from the listing's share block.
                PlatformShare.share(this, data.getShare().getTitle(), data.getShare().getDesc(), data.getShare().getUrl(), data.getShare().getImg());
                break;
            case R.id.house_chat_kefu:
                // Opens a support chat; it does not depend on the listing having loaded.
                AppUtils.goChatByTicket(this,"房源咨询客服");
                break;
            case R.id.house_summit_order:
               // The dialog shows the listing's phone number and dials it only when its listener
               // reports "1"; any other value just closes it.
               final HbuyDialog dialogIos = new HbuyDialog(this, "提示", data.getPhone());
                dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {

                    @Override
                    public void OnitemClick(String is) {
                        if ("1".equals(is)){
                            dialogIos.cancel();
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getPhone()));
                            startActivity(intent);
                        }else {
                            dialogIos.cancel();
                        }
                    }
                });
                    dialogIos.show();

                break;
            case R.id.copy_user_house_detail_phone:

                // Each copy button shows its own toast and stops when its field is empty, so
                // nothing is put on the clipboard.
                if(TextUtils.isEmpty(data.getPhone())){
                    HbuyMdToast.makeText("电话号码为空");
                    return;
                }
                StringUtils.copyText(data.getPhone(),this);
                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.copy_user_house_detail_email:
                if(TextUtils.isEmpty(data.getEmail())){
                    HbuyMdToast.makeText("邮箱为空");
                    return;
                }
                StringUtils.copyText(data.getEmail(),this);
                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
            case R.id.copy_user_house_detail_wechat:
                if(TextUtils.isEmpty(data.getWx_account())){
                    HbuyMdToast.makeText("微信号为空");
                    return;
                }
                StringUtils.copyText(data.getWx_account(),this);
                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));

                break;
            case R.id.tv_address_copy:
                // Copies the text shown on screen rather than data's address, which is why this
                // button works before the listing loads.
                if(TextUtils.isEmpty(houseDetailAddressHousing.getText().toString())){
                    HbuyMdToast.makeText("地址为空");
                    return;
                }
                StringUtils.copyText(houseDetailAddressHousing.getText().toString(),this);
                SumeToastUtils.showToastsucces(this, getString(R.string.hint_copy_success));
                break;
        }
    }
    /**
     * RecycleView 的适配器
     */
    class HouseDetealAdapter extends RecyclerView.Adapter<HouseDetealAdapter.ViewHolder> {

        @Override
        public HouseDetealAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(HouseDetailsActivity.this).inflate(R.layout.house_detail_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(HouseDetealAdapter.ViewHolder holder, int position) {
            // Fills one grid cell from the furniture item at the same position: its name, plus its
            // image when a URL is present, with ic_launcher as placeholder and error image.
            if (data.getHouse_furniture() != null) {
                HousedetailinfoBody.DataBean.HouseFurnitureBean houseFurnitureBean = data.getHouse_furniture().get(position);
                holder.houseDetailText.setText(houseFurnitureBean.getName());
                if (!TextUtils.isEmpty(houseFurnitureBean.getImg())) {

                    ImageViewUtil.LoadPlaceImage(HouseDetailsActivity.this, houseFurnitureBean.getImg(), R.mipmap.ic_launcher, R.mipmap.ic_launcher, holder.houseDetailImage);
                }

            }
        }

        @Override
        public int getItemCount() {
            // A null furniture list counts as zero items, so the grid stays empty.
            return data.getHouse_furniture() == null ? 0 : data.getHouse_furniture().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.house_detail_image)
            ImageView houseDetailImage;
            @BindView(R.id.house_detail_text)
            TextView houseDetailText;

            public ViewHolder( View itemView) {
                super(itemView);
                // Binds this row's image and label views through the generated ViewHolder binding.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
