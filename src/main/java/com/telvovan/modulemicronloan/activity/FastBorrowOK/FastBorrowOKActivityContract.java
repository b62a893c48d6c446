/*
 * Defines the callbacks the presenter makes on the activity once each network request succeeds or
 * fails; the activity implements the view interface.
 */
package com.telvovan.modulemicronloan.activity.FastBorrowOK;

import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.BannerBean;
import com.tortevex.resourcelib.model.TickerBean;

import java.util.List;

public interface FastBorrowOKActivityContract {
    interface IFastBorrowOKActivityView extends IBaseView {


        void showErrorMessage(String msg);

        void showTickers(List<TickerBean> tickerbeans);

        void onBorrowSuccess(String message);

        void hideTickers();

        void hideBanner();

        void showBanner(BannerBean bannerbean);

        /**
         * Receives the token returned by a successful withdrawal, which the view later passes to
         * confirmTicker.
         */
        void showVerifyStep(String token);
    }


}
