/*
 * Acts as a pass-through screen: onCreate opens the inherited scanner at once, and the scan result
 * decides whether inventory details open before this activity closes.
 */
package com.privivel.vinconnect.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.privivel.vinconnect.inventory.InventoryDetailsActivity;
import com.privivel.vinconnect.inventory.model.InventoryListItem;

/**
 * Shows the VIN scanner right away and opens the inventory details for a scanned VIN.
 */
public class VinScannerMiddleManActivity extends VinScannerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showScanner();
    }

    @Override
    protected void onScannerResult(boolean success, String vin) {
        if(success && !TextUtils.isEmpty(vin)) {
            // The details screen gets a list item with only its VIN set.
            InventoryListItem listItem = new InventoryListItem();
            listItem.setVin(vin);
            startActivity(InventoryDetailsActivity.Companion.newIntent(this, listItem));
        }
        // Runs for every result, so a failed scan or empty VIN just closes the activity.
        finish();
    }
}
