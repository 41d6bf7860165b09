/*
 * Screen that shows the web page named by the link_policy string resource, with a back image that
 * closes the activity.
 */
package com.telrotro.fonts.ui.policy;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.ActivityPolicyBinding;
import com.telrotro.fonts.ui.base.BaseBindingActivity;

public class PolicyActivity extends BaseBindingActivity<ActivityPolicyBinding, PolicyViewModel> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public final Class<PolicyViewModel> getViewModelClass() {
        return PolicyViewModel.class;
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {
        binding.imgBack.setOnClickListener(v -> finish());

        binding.webView.loadUrl(getString(R.string.link_policy));
        // With a WebViewClient set, links followed in the page load inside this WebView instead of
        // being handed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Left empty because initialize already wires the click handler and the web view.
     */
    @Override
    public final void setupViews() {

    }
}
