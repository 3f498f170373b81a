/*
 * Declares an injectMembers method, rather than inject, taking SaleDetailsActivity.
 */
package com.solberen.carlifeuser.di.component;

import com.solberen.carlifeuser.mvp.ui.activity.SaleDetailsActivity;

public interface SaleDetailsComponent {
    void injectMembers(SaleDetailsActivity activity);
}
