/*
 * Builds a list of countries with their calling codes from a string-array resource and returns the
 * tapped one to the caller. initView splits each entry once to build the display labels. The click
 * handler splits the tapped entry again to build the result. Both use the same array, so a list
 * position always maps back to the entry it was built from.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.loginregister.BaseActivity;

/**
 * Picks a country and its calling code (register, password reset, air-ticket places). Each entry of
 * R.array.nation_codes is "name,code,id"; the result carries nation, code and the id as "id" and "countryId".
 */
public class SelectNationAndCodeActivity extends BaseActivity {

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String[] nations = getResources().getStringArray(R.array.nation_codes);
        String[] names = new String[nations.length];
        for (int i = 0; i < nations.length; i++) {
            // Every entry needs at least two comma-separated fields here and three for the click,
            // or the array index throws. For example, "Name,61,7" is shown as "Name  +61" and
            // returns nation "Name", code "61", and "7" under both "id" and "countryId".
            String[] n = nations[i].split(",");
            names[i] = n[0] + "  +" + n[1];
        }
        ListView list = findViewById(R.id.lv_nation);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // position indexes nations because names was filled from it in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> {
            String[] n = nations[position].split(",");
            setResult(RESULT_OK, new Intent().putExtra("nation", n[0]).putExtra("code", n[1])
                    .putExtra("id", n[2]).putExtra("countryId", n[2]));
            finish();
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_nation;
    }
}
