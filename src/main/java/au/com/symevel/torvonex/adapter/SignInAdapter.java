/*
 * Shows sign-in records as RecyclerView rows, taking them from one of two lists chosen by the size
 * flag given at construction. With size 0, each row shows a user name and today's sign-in time
 * from the day list. With size 1, it shows the name and the count of consecutive days from the
 * continue list. getItemCount follows the same flag, so the chosen list decides the row count.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.SignInBody;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.ViewHolder> {
    private Activity activity = null;
    private List<SignInBody.DataBean.DayOrderListBean> data = null;
    private List<SignInBody.DataBean.ContinueOrderListBean> coutnuidata = null;
    /**
     * This is a mode flag, not a count: 0 selects data and 1 selects coutnuidata. Any other value
     * binds nothing, while getItemCount still counts coutnuidata.
     */
    private int size = 0;

    public SignInAdapter(Activity activity, List<SignInBody.DataBean.DayOrderListBean> data, List<SignInBody.DataBean.ContinueOrderListBean> continueOrderList, int size) {
        this.activity = activity;
        this.data = data;
        this.coutnuidata = continueOrderList;
        this.size = size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.sign_in_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (0 == size) {
            if (data != null) {
                if (null != data) {
                    if (!TextUtils.isEmpty(data.get(position).getUsername())) {
                        holder.userName.setText(data.get(position).getUsername());
                    } else {
                        holder.userName.setText("Hbuy");
                    }
                    // The second line is set only when the nested exp string is non-empty.
                    // Otherwise a recycled row keeps its earlier text.
                    if (!TextUtils.isEmpty(data.get(position).getExp().getExp())) {
                        // Appending "000" turns seconds into milliseconds as text; for example,
                        // 1234 becomes "1234000" before parsing. A non-numeric value makes
                        // parseLong throw.
                        String lastSignTimeMillis = data.get(position).getLast_sign_time() + "000";
                        Long timer1 = Long.parseLong(lastSignTimeMillis);
                        String dateString = StringUtils.getDateToString(timer1, "HH:mm:ss");
                        holder.userIntegral.setText("今日于" + dateString + "签到");
                    }
                }
            }
        } else if (1 == size) {
            if (coutnuidata != null) {
                if (!TextUtils.isEmpty(coutnuidata.get(position).getUsername())) {
                    holder.userName.setText(coutnuidata.get(position).getUsername());
                } else {
                    holder.userName.setText("Hbuy");
                }
                if (!TextUtils.isEmpty(coutnuidata.get(position).getExp().getExp())) {
                    holder.userIntegral.setText("已连续" + coutnuidata.get(position).getContinue_day() + "天");
                }
            }
        }

    }

    @Override
    public int getItemCount() {

        if (0 == size) {
            return data.size();
        }

        // Any size other than 0 counts the continue list, matching the size 1 branch of
        // onBindViewHolder.
        return coutnuidata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_integral)
        TextView userIntegral;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
