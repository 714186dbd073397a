/*
 * Callback receiving an AddressSelector, a CitySelector and an int select value.
 */
package com.cn.quadelia.widget.addressSelector;

public interface OnAddressSelectorClickListener {
    public void onSelectorClickListener(AddressSelector addressSelector, CitySelector citySelector, int select);
}
