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

    public NavigationClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Expects viewModel to be set and getActivity() to return an activity at click time.
        // Neither is checked here.
        switch (this.type) {
            case 0:
                BaseFragment fragment = this.viewModel;
                Intent profileIntent = new Intent(fragment.getActivity(), ProfileActivity.class);
                fragment.getActivity().startActivity(profileIntent);
                return;
            default:
                BaseFragment owner = this.viewModel;
                Intent scanIntent = new Intent(owner.getActivity(), ScanQrActivity.class);
                // The scan screen reads this extra to choose its scan type.
                scanIntent.putExtra("SCAN_QR_TYPE", "SCAN_NFT");
                owner.getActivity().startActivity(scanIntent);
                return;
        }
    }
}
