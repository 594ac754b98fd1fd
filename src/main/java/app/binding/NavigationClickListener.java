package app.binding;

import android.content.Intent;
import android.view.View;

import com.quarovia.depoc.views.activities.ProfileActivity;
import com.quarovia.depoc.views.activities.ScanQrActivity;

import app.login.BaseFragment;
import app.nft.NftSearchFragment;

/**
 * Type 0 opens ProfileActivity. Any other type opens ScanQrActivity in NFT scan mode.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public NftSearchFragment viewModel;
    public final int type;

    public NavigationClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        // Expects viewModel to be set and getActivity() to return an activity at click time.
        // Neither is checked here.
        switch (this.type) {
            case 0:
                BaseFragment baseFragment = this.viewModel;
                Intent intent = new Intent(baseFragment.getActivity(), ProfileActivity.class);
                baseFragment.getActivity().startActivity(intent);
                return;
            default:
                BaseFragment baseFragment2 = this.viewModel;
                Intent intent2 = new Intent(baseFragment2.getActivity(), ScanQrActivity.class);
                // The scan screen reads this extra to choose its scan type.
                intent2.putExtra("SCAN_QR_TYPE", "SCAN_NFT");
                baseFragment2.getActivity().startActivity(intent2);
                return;
        }
    }
}
