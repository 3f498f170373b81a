/*
 * Stores the BlankContract.View2 passed in and returns it from getView, while provideModel returns
 * a MessageModel unchanged, typed as BlankContract.Model.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.BlankContract;
import com.solberen.carlifeuser.mvp.model.MessageModel;

public class MessageModule {
    /**
     * May be null after construction; MessageViewFactory reports that only when it asks for the
     * view.
     */
    private BlankContract.View2 view;

    /**
     * 构建MessageModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MessageModule(BlankContract.View2 view) {
        this.view = view;
    }

    BlankContract.View2 getView() {
        return view;
    }

    BlankContract.Model provideModel(MessageModel model) {
        return model;
    }
}
