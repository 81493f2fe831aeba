/*
 * Lists the area codes from a string resource, marks the one already stored, and finishes with the
 * tapped code as the result.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.areacode.AreaCode;
import com.zenroro.club.sv.my.adapter.AreaCodeAdapter;
import com.zenroro.club.sv.util.storage.AreaCodeStore;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone area code picker: a tap returns the chosen code as the "area_code" result extra.
 */
public class AreaCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_areacode);
        findViewById(R.id.top_bar_back).setOnClickListener(v -> finish());
        String current = AreaCodeStore.getAreaCode();
        List<AreaCode> areaCodes = new ArrayList<>();
        for (String item : getResources().getStringArray(R.array.area_codes)) {
            // The code is the text before the first space, so an item "+44 United Kingdom" gives
            // "+44"; an item with no space makes indexOf return -1 and substring throw.
            AreaCode areaCode = new AreaCode(item.substring(0, item.indexOf(' ')), item);
            // Only an exact match with the stored code is marked; a null stored code marks none.
            areaCode.setSelected(areaCode.getCode().equals(current));
            areaCodes.add(areaCode);
        }
        RecyclerView list = findViewById(R.id.activity_areacode_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AreaCodeAdapter(areaCodes, areaCode -> {
            // The caller reads the code from the "area_code" extra when the result is RESULT_OK;
            // the back button finishes without setting a result.
            setResult(RESULT_OK, new Intent().putExtra("area_code", areaCode.getCode()));
            finish();
        }));
    }
}
