/*
 * Declares a view that shows, refreshes and redeems a coupon built from a Question.
 */
package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Question;

public interface CouponView extends ContextView {
    void showCoupon(Question question);

    void refresh();

    void redeemCoupon(Question question);
}
