package com.valletra.iciciprulife.myPolicies.ui.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetail;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyObj;
import com.valletra.iciciprulife.myPolicies.ui.details.PolicyTabActivity;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;

/**
 * My Policies: the logged-in customer's policies; a tapped policy opens its details tabs.
 */
public class PolicyListActivity extends BaseActivity implements PolicyListContract.View {

    private RecyclerView rvPolicies;
    private TextView txtEmpty;
    private TextView txtInProcess;
    private PolicyListContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_list);
        rvPolicies = findViewById(R.id.actPolicyList_rv);
        txtEmpty = findViewById(R.id.actPolicyList_txtEmpty);
        txtInProcess = findViewById(R.id.actPolicyList_txtInProcess);

        new PolicyListPresenter(this, this);
        if (isInternetOn()) {
            presenter.getPolicyList(SharedPrefs.getUserId(this), null);
        }
    }

    @Override
    public void setPolicyList(ArrayList<?> policyList) {
        txtEmpty.setVisibility(View.GONE);
        rvPolicies.setAdapter(new PolicyListAdapter(this, (ArrayList<PolicyDetail>) policyList, new PolicyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(PolicyObj policy) {
                FirebaseUtil.trackPolicy("My Policy", "My Policy|Policy Selected", policy.getPolicyNumber());
                Intent intent = new Intent(PolicyListActivity.this, PolicyTabActivity.class);
                intent.putExtra(PolicyTabActivity.EXTRA_POLICY_NO, policy.getPolicyNumber());
                startActivity(intent);
            }
        }));
    }

    @Override
    public void updatePolicyList(ArrayList<?> list) {
        txtInProcess.setText(getString(R.string.policy_list_in_process, TextUtils.join(", ", list)));
        txtInProcess.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(PolicyListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        txtEmpty.setVisibility(View.VISIBLE);
        notifyUser(message);
    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(messageId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }
}
