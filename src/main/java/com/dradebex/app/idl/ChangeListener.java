/*
 * Receives a GoldRechargeBean through onCountryChange when the country changes.
 */
package com.dradebex.app.idl;

import com.dradebex.app.bean.recharge.GoldRechargeBean;

public interface ChangeListener {
    void onCountryChange(GoldRechargeBean currency);
}
