/*
 * Parses the semicolon-separated string from the Alipay SDK once, in the constructor, into a
 * result status and a result value. The getters only hand back what was parsed, and both stay null
 * when the input is empty or lacks those keys. Any other part, such as memo, is ignored.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import android.text.TextUtils;

/**
 * Result string of the Alipay SDK.
 */
public class PayResult {
    private String result;
    private String resultStatus;

    /**
     * Splits the Alipay SDK answer, e.g. resultStatus={9000};result={...};memo={...}.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            // resultStatus has to be tested first because it also starts with "result". With the
            // branches swapped, the status part would be parsed under the key "result" and
            // overwrite the result field.
            if (param.startsWith("resultStatus")) {
                resultStatus = valueOf(param, "resultStatus");
            } else if (param.startsWith("result")) {
                result = valueOf(param, "result");
            }
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * Takes the text after key={ up to the last } in the part, so inner braces survive. For
     * example, resultStatus={9000} gives 9000 (start index 14, end 18), and result={a{b}} gives
     * a{b}.
     */
    private static String valueOf(String param, String key) {
        String prefix = key + "={";
        return param.substring(param.indexOf(prefix) + prefix.length(), param.lastIndexOf("}"));
    }
}
