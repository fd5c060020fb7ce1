/*
 * Formats a float amount as spanned text: the currency symbol, the integer digits grouped by
 * commas, and two decimals. The symbol (with any minus sign) and the decimal part are drawn at 60%
 * of the text size. setAmount sets the result as the text, and format is static so it works
 * without a view.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows an amount as "¥1,234.50": symbol and decimals smaller than the integer part,
 * rounded half-up to two decimals, with thousands separators.
 */
public class MoneyTextView extends AppCompatTextView {

    private static final String SYMBOL = "¥";
    private static final float SMALL = 0.6f;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmount(float amount) {
        setText(format(amount));
    }

    static CharSequence format(float amount) {
        // Float.toString gives the shortest decimal for the float, so 1.005f parses as 1.005 and
        // rounds half-up to 1.01.
        String plain = new BigDecimal(Float.toString(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        boolean negative = plain.startsWith("-");
        String digits = negative ? plain.substring(1) : plain;
        int dot = digits.indexOf('.');
        StringBuilder integer = new StringBuilder(digits.substring(0, dot));
        // Commas are inserted from the right every three digits; 1234567 gets one at index 4, then
        // index 1, giving 1,234,567. The i > 0 test prevents a leading comma.
        for (int i = integer.length() - 3; i > 0; i -= 3) {
            integer.insert(i, ',');
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(negative ? "-" + SYMBOL : SYMBOL);
        // This span covers only the symbol because it is set before the integer part is appended.
        text.setSpan(new RelativeSizeSpan(SMALL), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(integer);
        int start = text.length();
        text.append(digits.substring(dot));
        text.setSpan(new RelativeSizeSpan(SMALL), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
