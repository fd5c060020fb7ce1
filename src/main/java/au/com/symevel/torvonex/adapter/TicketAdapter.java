/*
 * Fills a list row for each flight ticket, reusing a package-ticket item layout whose labels are
 * rewritten for flight data. getView inflates a row only when no convertView is given, and stores
 * a ViewHolder in the view's tag for reuse. It then hides three views and writes the buyer, flight
 * number, departure time, cities, airline and cabin class into the rest.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Ticket;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TicketAdapter extends ArrayAdapter<Ticket> {
    /**
     * This is the same list reference handed to the ArrayAdapter superclass. getView reads items
     * through getItem.
     */
    private List<Ticket> ticketList;


    public TicketAdapter(Activity context, int resource, List<Ticket> objects) {
        super(context, resource, objects);
        ticketList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View view;

        // A recycled convertView already carries its ViewHolder in its tag, set when it was first
        // inflated. The cast therefore holds only for views this adapter created.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_order_package_list_ticket, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        Ticket ticket = getItem(position);
        if (ticket != null) {

            // These three views are hidden on every bind, including recycled rows, because ticket
            // rows show nothing in them.
            viewHolder.detailTextView.setVisibility(View.GONE);
            viewHolder.orderTextView.setVisibility(View.GONE);
            viewHolder.totalTextView.setVisibility(View.GONE);

            viewHolder.freightTextView.setText("购票人: " + ticket.getName());
            viewHolder.noTextView.setText("航班号 " + ticket.getAirline_code());
            viewHolder.timeTextView.setText("出发时间: " + ticket.getStart_time());

            // The mTv labels are overwritten with fixed captions. The value views named for
            // package data (express, volume, kg, price) carry the ticket's departure and arrival
            // cities, airline and cabin class.
            viewHolder.mTv0.setText("出发城市");
            viewHolder.expressTextView.setText(ticket.getStart_city());
            viewHolder.mTv1.setText("到达城市");
            viewHolder.volumeTextView.setText(ticket.getLast_city());

            viewHolder.mTv2.setText("航空公司");
            viewHolder.kgTextView.setText(ticket.getCompany());
            viewHolder.mTvDaofu.setText("舱位等级");
            viewHolder.priceTextView.setText(ticket.getAir_class());
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.noTextView)
        TextView noTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.detailTextView)
        TextView detailTextView;
        @BindView(R.id.expressTextView)
        TextView expressTextView;
        @BindView(R.id.volumeTextView)
        TextView volumeTextView;
        @BindView(R.id.kgTextView)
        TextView kgTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.freightTextView)
        TextView freightTextView;
        @BindView(R.id.orderTextView)
        TextView orderTextView;
        @BindView(R.id.totalTextView)
        TextView totalTextView;
        @BindView(R.id.tv_1)
        TextView mTv1;
        @BindView(R.id.tv_2)
        TextView mTv2;
        @BindView(R.id.tv_daofu)
        TextView mTvDaofu;
        @BindView(R.id.ll_xiaoji)
        LinearLayout mLlXiaoji;
        @BindView(R.id.tv_0)
        TextView mTv0;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
