/*
 * Fills exchange-rate rows through BaseQuickAdapter. Which currency a row shows (header colour,
 * icon and a Chinese name with its code) is decided only by the row's layout position, never by
 * the item, so the data must arrive in the fixed order AUD, USD, NZD, JPY, CAD, THB, PHP, MOP,
 * EUR, KRW, NOK, DKK, SEK, SGD, CHF, HKD, GBP. The item supplies only the four rate strings
 * written after the switch.
 */
package au.com.symevel.torvonex.abouthbuy.adapter;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ExchangeRateBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ParityAdapter extends BaseQuickAdapter<ExchangeRateBody.DataBean.Parity, BaseViewHolder> {
    /**
     * Every row inflates parity_page_item; the list passed here becomes the adapter's data, so its
     * order must match the currency order the switch expects.
     */
    public ParityAdapter(List<ExchangeRateBody.DataBean.Parity> datas) {
        super(R.layout.parity_page_item,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRateBody.DataBean.Parity item) {
        // Position 0 gives AUD and 16 gives GBP; positions 17 and above match no case and receive
        // only the rate texts.
        switch (helper.getLayoutPosition()){
            case 0://AUD
                helper.setBackgroundResource(R.id.layout_title,R.color.aud_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_aud);
                // The newline puts the Chinese name above the currency code inside tv_name.
                helper.setText(R.id.tv_name,"澳元\nAUD");
                break;
            case 1://USD
                helper.setBackgroundResource(R.id.layout_title,R.color.usd_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_usd);
                helper.setText(R.id.tv_name,"美元\nUSD");
                break;
            case 2://NZD
                helper.setBackgroundResource(R.id.layout_title,R.color.nzd_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_nzd);
                helper.setText(R.id.tv_name,"新西兰币\nNZD");
                break;
            case 3://JPY
                helper.setBackgroundResource(R.id.layout_title,R.color.jpy_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_jpy);
                helper.setText(R.id.tv_name,"日元\nJPY");
                break;
            case 4://CAD
                helper.setBackgroundResource(R.id.layout_title,R.color.cad_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_cad);
                helper.setText(R.id.tv_name,"加拿大元\nCAD");
                break;
            case 5://THB
                helper.setBackgroundResource(R.id.layout_title,R.color.thb_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_thb);
                helper.setText(R.id.tv_name,"泰铢\nTHB");
                break;
            case 6://PHP
                helper.setBackgroundResource(R.id.layout_title,R.color.php_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_php);
                helper.setText(R.id.tv_name,"比索\nPHP");
                break;
            case 7://MOP
                helper.setBackgroundResource(R.id.layout_title,R.color.mop_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_mop);
                helper.setText(R.id.tv_name,"澳门币\nMOP");
                break;
            case 8://EUR
                helper.setBackgroundResource(R.id.layout_title,R.color.eur_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_eur);
                helper.setText(R.id.tv_name,"欧元\nEUR");
                break;
            case 9://KRW
                helper.setBackgroundResource(R.id.layout_title,R.color.krw_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_krw);
                helper.setText(R.id.tv_name,"韩元\nKRW");
                break;
            case 10://NOK
                helper.setBackgroundResource(R.id.layout_title,R.color.nok_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_nok);
                helper.setText(R.id.tv_name,"挪威克朗\nNOK");
                break;
            case 11://DKK
                // DKK reuses usd_color, as do USD and CHF, so changing that colour recolours all
                // three headers.
                helper.setBackgroundResource(R.id.layout_title,R.color.usd_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_dkk);
                helper.setText(R.id.tv_name,"丹麦克朗\nDKK");
                break;
            case 12://SEK
                // SEK reuses hkd_color, the same colour as HKD at position 15.
                helper.setBackgroundResource(R.id.layout_title,R.color.hkd_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_sek);
                helper.setText(R.id.tv_name,"瑞典克朗\nSEK");
                break;
            case 13://SGD
                helper.setBackgroundResource(R.id.layout_title,R.color.sgd_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_sgd);
                helper.setText(R.id.tv_name,"新加坡元\nSGD");
                break;
            case 14://CHF
                helper.setBackgroundResource(R.id.layout_title,R.color.usd_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_chf);
                helper.setText(R.id.tv_name,"瑞士法郎\nCHF");
                break;
            case 15://HKD
                helper.setBackgroundResource(R.id.layout_title,R.color.hkd_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_hkd);
                helper.setText(R.id.tv_name,"中国港币\nHKD");
                break;
            case 16://GBP
                helper.setBackgroundResource(R.id.layout_title,R.color.gbp_color);
                helper.setImageResource(R.id.iv_name,R.drawable.currency_gbp);
                helper.setText(R.id.tv_name,"英镑\nGBP");
                break;
        }
        // A null item leaves the four rate views with whatever text they already held.
        if(item != null){
            // The getter values are shown exactly as given, with no number formatting here.
            helper.setText(R.id.tv_mbp,item.getMbp());
            helper.setText(R.id.tv_fbp,item.getFbp());
            helper.setText(R.id.tv_sp,item.getSp());
            helper.setText(R.id.tv_mp,item.getMp());
        }
    }
}
