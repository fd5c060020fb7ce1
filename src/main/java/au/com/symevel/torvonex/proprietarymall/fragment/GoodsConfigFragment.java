/*
 * Shows a product's key/value parameters in a list. When its view is created, it rebuilds the list
 * from two slash-separated strings in shared preferences, "configKey" and "configValue", pairing
 * entries by position; setDataList can later replace the contents. The adapter shares mDatas, so
 * the notifyDataSetChanged in onResume shows whatever the list holds by then. The fragment must be
 * attached to a ProductDetailsActivity, because onAttach casts its context.
 */
package au.com.symevel.torvonex.proprietarymall.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.GoodsConfigAdapter;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductDetailsNewBean;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.proprietarymall.activity.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsConfigFragment extends Fragment {

    public ListView lv_config;
    private GoodsConfigAdapter mAdapter;
    private List<ProductDetailsNewBean.DataBean.ParamsBean> mDatas = new ArrayList<>();
    public ProductDetailsActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity makes this cast throw ClassCastException.
        activity = (ProductDetailsActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_config, null);
        lv_config = (ListView) view.findViewById(R.id.lv_config);
        lv_config.setFocusable(false);
        String keys = SharedUtils.getString(getActivity(), "configKey", "");
        String values = SharedUtils.getString(getActivity(), "configValue", "");
        // Keys "Size/Color" with values "L/Red" give the pairs (Size, L) and (Color, Red); values
        // are read by each key's index, so the values string needs at least as many parts as the
        // keys.
        String[] strKey = keys.split("/");
        String[] strValue = values.split("/");
        List<String> listKey = Arrays.asList(strKey);
        List<String> listValue = Arrays.asList(strValue);

        // Clears earlier entries so that recreating the view does not append duplicates.
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        for (int i = 0; i < listKey.size(); i++) {
            mDatas.add(new ProductDetailsNewBean.DataBean.ParamsBean(listKey.get(i), listValue.get(i)));
        }
        mAdapter = new GoodsConfigAdapter(activity, mDatas);
        lv_config.setAdapter(mAdapter);
        return view;
    }

    /**
     * Replaces the contents in place, so the adapter holding mDatas sees the change; null leaves
     * the list empty. The adapter is not notified here, so the list updates on the next onResume.
     */
    public void setDataList(List<ProductDetailsNewBean.DataBean.ParamsBean> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is set in onCreateView, which runs before onResume.
        mAdapter.notifyDataSetChanged();

    }
}
