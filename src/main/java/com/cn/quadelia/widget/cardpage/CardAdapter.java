/*
 * Supplies a card count, the CardView at each position, and a settable maximum elevation factor.
 */
package com.cn.quadelia.widget.cardpage;

import android.support.v7.widget.CardView;

public interface CardAdapter {
    public int getCount();

    public int getMaxElevationFactor();

    public void setMaxElevationFactor(int factor);

    public CardView getCardViewAt(int position);
}
