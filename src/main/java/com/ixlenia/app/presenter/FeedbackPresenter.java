/*
 * Submits user feedback with a contact number and closes the screen on success. It also keeps an
 * unsent draft in preferences under KEY_FEEDBACK.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.FeedbackRequest;
import com.ixlenia.app.model.entity.respond.FeedbackRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.view.IFeedbackView;

public class FeedbackPresenter extends BasePresenter {
    private IFeedbackView view;

    /**
     * Rejects a null view at construction, so the callbacks can use it without checks.
     */
    public FeedbackPresenter(IFeedbackView view) {
        if (null == view) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view = view;
    }

    /**
     * Shows a progress dialog until onFinish hides it. A response that fails without being expired
     * leaves the screen open and shows no message.
     */
    public void senFeedback(String contact, String feedback) {
        view.showProgressDialog(true);
        FeedbackRequest request = new FeedbackRequest();
        request.setFrontPhoneNo(contact);
        request.setContent(feedback);
        userManager.sendFeedback(request, new BaseModel.OnDataLoadListener<FeedbackRespond>() {
            @Override
            public void onSuccess(FeedbackRespond data) {
                if (data.isSuccess()) {
                    // The screen is closed first, then the thank-you toast is shown.
                    view.finishView();
                    view.toast("提交成功,感谢您的参与");
                } else {
                    if (data.isExpired()) {
                        doOnExpired(data, view.getContext());
                        view.finishView();
                    }
                }
            }

            @Override
            public void onFail(MsgRespond msg) {
                view.showDialog(msg.getMessage());
            }

            @Override
            public void onNetworkError(String errorMsg) {
                // Unlike the list presenters, the raw error text is appended to the dialog
                // message.
                view.showDialog("network error:" + errorMsg);
            }

            @Override
            public void onFinish() {
                view.showProgressDialog(false);
            }
        });
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        // Only delegates to the empty base handler.
        super.onEventMainThread(event);
    }

    /**
     * Overwrites any earlier draft; readContent returns it to restore the text box.
     */
    public void saveContent(String content) {
        preferenceKeyManager.KEY_FEEDBACK().set(content);
    }

    public String readContent() {
        return preferenceKeyManager.KEY_FEEDBACK().get();
    }

    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
