/*
 * Sends a message's id to the server through userManager.updateMsg. The screen reacts only when
 * the response reports an expired session: it passes the response to doOnExpired and closes the
 * view. A successful LoginEvent also closes the view.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.MsgInfo;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.UpdateMsgRequest;
import com.ixlenia.app.model.entity.respond.BaseRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.view.IMsgDetailView;

public class UpdateMsgPresenter extends BasePresenter {

    IMsgDetailView view;

    public UpdateMsgPresenter(IMsgDetailView view) {
        this.view = view;
    }

    /**
     * Runs without a progress dialog. The failure and network-error handlers are empty, so the
     * user sees nothing unless the session has expired.
     */
    public void update(MsgInfo msg) {

        UpdateMsgRequest request = new UpdateMsgRequest();
        request.setMsg_id(msg.getId());

        userManager.updateMsg(request, new BaseModel.OnDataLoadListener<BaseRespond>() {
            @Override
            public void onSuccess(BaseRespond respond) {
                if (respond.isExpired()) {
                    doOnExpired(respond, view.getContext());
                    view.finishView();
                }
            }

            @Override
            public void onFail(MsgRespond respond) {

            }

            @Override
            public void onNetworkError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        super.onEventMainThread(event);
        if(event.isSuccess()){
            view.finishView();
        }

    }
}
