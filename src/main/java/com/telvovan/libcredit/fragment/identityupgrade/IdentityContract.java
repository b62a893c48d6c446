/*
 * Lists the callbacks through which IdentityUpgradePresenterImpl reports results to its view.
 * IdentityUpgradeFragment implements them, and some of them start the next request in the chain.
 */
package com.telvovan.libcredit.fragment.identityupgrade;

import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.IdentityUpgradeBean;
import com.tortevex.resourcelib.model.PromoteAmounttBean;
import com.tortevex.resourcelib.model.RuleBean;

import java.util.List;

public interface IdentityContract {
    interface IdentityView extends IBaseView {
        void showIdentityList(List<IdentityUpgradeBean> list);

        void showError(String code, String msg);

        void showAuthStatus(AuthStatusBean authStatusBean);

        void showRule(RuleBean ruleBean);

        /**
         * Asks the view to fetch the identity list again; the presenter calls it after an upgrade
         * is applied.
         */
        void reloadData();

        void showPromoteAmount(PromoteAmounttBean promoteAmounttBean);

    }
}
