/*
 * Invitation-poster contract; the poster request takes an int type.
 */
package com.cn.quadelia.presenter;

public interface InvitationPosterPresenter {
    //推广海报
    void getRefereeShare(int type);
}
