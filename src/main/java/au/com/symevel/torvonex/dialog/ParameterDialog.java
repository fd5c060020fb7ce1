/*
 * Bottom sheet that lists ParamsBean entries in a vertical RecyclerView above a confirm button.
 * The constructor keeps the list, and it reaches ParameterAdapter when the QMUI builder calls
 * onCreateContentView. Confirm dismisses the sheet and then calls onParameterCheck, which each
 * subclass implements to act on the choice.
 */
package au.com.symevel.torvonex.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.dialog.adapter.ParameterAdapter;
import au.com.symevel.torvonex.model.ParamsBean;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;

import java.util.List;

public abstract class ParameterDialog extends QMUIBottomSheetBaseBuilder<ParameterDialog> {
    private List<ParamsBean> paramsBeanList;

    public ParameterDialog(Context context, List<ParamsBean> paramsBeans) {
        super(context);
        // Kept until onCreateContentView builds the list; nothing reads it before then.
        this.paramsBeanList = paramsBeans;
    }

    @Override
    protected View onCreateContentView(QMUIBottomSheet dialog, QMUIBottomSheetRootLayout rootLayout, Context context) {
        View result = LayoutInflater.from(context).inflate(R.layout.show_parameter_layout, null);
        RecyclerView root = result.findViewById(R.id.rv);
        root.setLayoutManager(new LinearLayoutManager(context));
        ParameterAdapter parameterAdapter = new ParameterAdapter();
        root.setAdapter(parameterAdapter);
        parameterAdapter.setNewInstance(paramsBeanList);

        result.findViewById(R.id.comfirm_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the subclass runs after the sheet has started
                // to close.
                dialog.dismiss();
                onParameterCheck();
            }
        });
        return result;
    }

    /**
     * 选择完规格后
     */
    protected abstract ParameterDialog onParameterCheck();
}
