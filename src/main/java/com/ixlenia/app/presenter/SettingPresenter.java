/*
 * Handles the settings screen. logout clears the session through userManager, closes the view,
 * then posts a LogoutEvent on the default EventBus. The view also closes when a successful
 * LoginEvent arrives on the main thread.
 */
package com.ixlenia.app.presenter;

import android.content.Context;

import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.event.LogoutEvent;
import com.ixlenia.app.view.ISettingView;

import de.greenrobot.event.EventBus;

public class SettingPresenter extends BasePresenter {

    ISettingView view;
    Context context;

    public SettingPresenter(ISettingView view){
        this.view=view;
        context= (Context) view;
    }

    public void logout(){
        userManager.logout();
        view.finishView();
        EventBus.getDefault().post(new LogoutEvent());
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        // Runs BasePresenter's handling first, before deciding whether to close.
        super.onEventMainThread(event);
        if(event.isSuccess()){
            view.finishView();
        }

    }

}
