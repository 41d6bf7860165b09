/*
 * Builds the upgrade screen, where the user picks one of three plans: the month and year
 * subscriptions, or the permanent in-app purchase. It shows each plan's price and hands the chosen
 * plan to MainActivity for purchase. onCreatedView calls init, which wires the click handlers,
 * loads the subscription ids, sets the default selection and observes BillingManager's model list
 * so the price labels redraw on every emission. The billingModel field is shared by the option
 * handlers, selectDefault and the buy button. skuSubs must be loaded before anything indexes into
 * it.
 */
package com.telrotro.fonts.ui.main.upgrade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Toast;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.DialogUpgradeBinding;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.policy.PolicyActivity;
import com.renmerel.spark.billing.BillingManager;
import com.renmerel.spark.billing.BillingModel;
import com.jaldeza.trueads.multiads.MultiAdsControl;

import java.util.List;

public class UpgradeFragment extends BaseBindingFragment<DialogUpgradeBinding, UpgradeViewModel> {
    /**
     * The plan the buy button passes to launchBillingPro; it is replaced whenever an option is
     * chosen or selectDefault runs.
     */
    private BillingModel billingModel;
    /**
     * Subscription product ids from resources: index 0 is the month product and index 1 the year
     * product, so the array needs at least two entries.
     */
    private String[] skuSubs;

    private void eventClick() {
        binding.btnBuy.setOnClickListener(view -> {
            notifyMainActivity();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).launchBillingPro(billingModel);
            }
        });
        // If billing is reachable, purchases are refreshed. Otherwise a connection toast is shown
        // and the manager is asked to reconnect. The first branch casts the host to MainActivity
        // without checking it first.
        binding.btnRetry.setOnClickListener(view -> {
            if (BillingManager.isReady()) {
                BillingManager.restorePurchases(getActivity(), (MainActivity) getActivity());
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.billing_error_connection), Toast.LENGTH_SHORT).show();
                BillingManager.startConnection();
            }
        });
        binding.imgClose.setOnClickListener(view -> {
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).hideUpgradeDialog();
        });
        binding.tvPrivacy.setOnClickListener(view -> {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), PolicyActivity.class);
                getContext().startActivity(intent);
            }
        });
        binding.tvAlreadyPro.setOnClickListener(view -> {
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).queryCheckPro();
        });

    }

    /**
     * The two blur views take imgBackGround as their decor view before any content is set.
     */
    private void init() {
        binding.blurClose.setDecorView(binding.imgBackGround, true);
        binding.blurAppName.setDecorView(binding.imgBackGround, true);
        eventClick();

        // Loaded before initSubsContent and the observer, because selectDefault and updateViewSub
        // read skuSubs[0] and skuSubs[1].
        skuSubs = getResources().getStringArray(R.array.subscription_list);
        initSubsContent();
        // The observer is bound to this fragment's lifecycle. Each emitted list redraws the label
        // of every model in it, and models matching none of the three ids are ignored.
        BillingManager.getBillingModels().observe(this,
                (List<BillingModel> skuDetails) -> {
                    for (BillingModel bm : skuDetails)
                        updateViewSub(bm);
                }
        );
    }

    /**
     * Makes a background view act as one radio option. A click selects that view and its radio and
     * clears the other two pairs. It then resolves billingModel: the permanent id is looked up as
     * "inapp", and skuSubs[1] and skuSubs[0] as "subs".
     */
    private void initSubsRadioButton(View view) {
        view.setOnClickListener(view1 -> {
            view1.setSelected(true);
            if (view1.getId() == binding.vBgSubsAnnual.getId()) {
                billingModel = BillingManager.getBillingModel(requireContext().getString(R.string.purchase_pro_id_permanently), "inapp");
                binding.vRadioSubsAnnual.setSelected(true);
                binding.vBgSubsYear.setSelected(false);
                binding.vBgSubsMonth.setSelected(false);
                binding.vRadioSubsYear.setSelected(false);
                binding.vRadioSubsMonth.setSelected(false);
            } else if (view1.getId() == binding.vBgSubsYear.getId()) {
                billingModel = BillingManager.getBillingModel(skuSubs[1], "subs");
                binding.vRadioSubsYear.setSelected(true);
                binding.vBgSubsAnnual.setSelected(false);
                binding.vBgSubsMonth.setSelected(false);
                binding.vRadioSubsAnnual.setSelected(false);
                binding.vRadioSubsMonth.setSelected(false);
            } else if (view1.getId() == binding.vBgSubsMonth.getId()) {
                billingModel = BillingManager.getBillingModel(skuSubs[0], "subs");
                binding.vRadioSubsMonth.setSelected(true);
                binding.vBgSubsAnnual.setSelected(false);
                binding.vBgSubsYear.setSelected(false);
                binding.vRadioSubsAnnual.setSelected(false);
                binding.vRadioSubsYear.setSelected(false);
            }
        });
    }

    /**
     * Preselects the year plan so billingModel is set before any tap. This gives the same result
     * as tapping vBgSubsYear.
     */
    private void selectDefault() {
        billingModel = BillingManager.getBillingModel(skuSubs[1], "subs");
        binding.vRadioSubsYear.setSelected(true);
        binding.vBgSubsYear.setSelected(true);
        binding.vRadioSubsAnnual.setSelected(false);
        binding.vBgSubsAnnual.setSelected(false);
        binding.vRadioSubsMonth.setSelected(false);
        binding.vBgSubsMonth.setSelected(false);
    }

    @SuppressLint("SetTextI18n")
    private void updateViewSub(BillingModel billingModel) {
        List<String> price = BillingManager.getPriceForDisplay(requireActivity(), billingModel);
        StringBuilder priceFull = new StringBuilder();
        for (String s : price) {
            priceFull.append(" ").append(s);
        }
        if (billingModel.getProductId().equals(skuSubs[0])) {
            // With two or more entries, entry 0 goes on the first line and entry 1 on the next,
            // struck through, gray and 12sp.
            if (price.size() >= 2) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                SpannableString ssb2 = new SpannableString(price.get(1));
                ssb2.setSpan(new StrikethroughSpan(), 0, ssb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb2.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ssb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb2.setSpan(new AbsoluteSizeSpan(12, true), 0, ssb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(price.get(0));
                ssb.append("\n");
                ssb.append(ssb2);
                binding.tvSubsMonth.setText(ssb);
            } else {
                binding.tvSubsMonth.setText(priceFull.toString());
            }
        } else if (billingModel.getProductId().equals(skuSubs[1])) {
            // A zero discount shows the best-offer label. Otherwise the percentage is rounded, so
            // 49.6 is shown as "50%" after the sale string.
            if (billingModel.getDisCountPercent() == 0) {
                binding.tvSaleOff.setText(getString(R.string.best_offer));
            } else {
                binding.tvSaleOff.setText(getString(R.string.sale) + " " + Math.round(billingModel.getDisCountPercent()) + "%");
            }
            // With three or more entries, entry 0 is shrunk to 10sp on its own line, entry 1
            // follows at normal size, and entry 2 is struck through, gray and 12sp.
            if (price.size() >= 3) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                SpannableString ssb1 = new SpannableString(price.get(0) + "\n");
                ssb1.setSpan(new AbsoluteSizeSpan(10, true), 0, ssb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(ssb1);
                SpannableString ssb2 = new SpannableString(price.get(2));
                ssb2.setSpan(new StrikethroughSpan(), 0, ssb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb2.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ssb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb2.setSpan(new AbsoluteSizeSpan(12, true), 0, ssb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(price.get(1)).append("\n");
                ssb.append(ssb2);
                binding.tvSubsYear.setText(ssb);
            } else {
                binding.tvSubsYear.setText(priceFull.toString());
            }
        } else if (billingModel.getProductId().equals(getString(R.string.purchase_pro_id_permanently))) {
            // The permanent plan's label is only set when a one-time price exists, as the price +
            // "/ " + the uses-permanently string. Otherwise the label keeps its previous text.
            if (billingModel.getPricesOneTime() != null) {
                String usesPermanently = requireContext().getResources().getString(R.string.uses_permanently);
                binding.tvSubsAnnual.setText(billingModel.getPricesOneTime().concat("/ ").concat(usesPermanently));
            }
        }
    }

    @Override
    public Class<UpgradeViewModel> getViewModelClass() {
        return UpgradeViewModel.class;
    }

    /**
     * Does nothing until the view binding exists and the fragment is attached, so an early caller
     * gets no effect.
     */
    public void initSubsContent() {
        if (binding == null || !isAdded()) {
            return;
        }
        // If either product list from the billing manager has no value yet, the error view (with
        // btnRetry) replaces the continue card.
        if (BillingManager.mLiveDataSkuSubs.getValue() == null || BillingManager.mLiveDataSkuInApp.getValue() == null) {
            binding.viewError.setVisibility(View.VISIBLE);
            binding.cvContinue.setVisibility(View.GONE);
        } else {
            binding.viewError.setVisibility(View.GONE);
            binding.cvContinue.setVisibility(View.VISIBLE);
        }
        // App-open ads are switched off through both MultiAdsControl and App while this screen is
        // set up.
        MultiAdsControl.setAppOpenAdsFlag(App.getInstance(), false);
        App.getInstance().disableAdOpenForeground();
        // Every call re-registers the option listeners and resets the selection to the year plan,
        // discarding the user's previous choice.
        initSubsRadioButton(binding.vBgSubsMonth);
        selectDefault();
        initSubsRadioButton(binding.vBgSubsYear);
        initSubsRadioButton(binding.vBgSubsAnnual);
    }

    public void onPermissionGranted() {

    }

    public void onChangePro() {

    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        init();
    }

    // The billing observer is set up in init.
    @Override
    public void setupObservers() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upgrade;
    }
}
