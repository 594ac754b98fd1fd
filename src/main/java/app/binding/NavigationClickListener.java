/*
 * Click handler where the type given at construction picks whether a click opens ProfileActivity
 * or ScanQrActivity, both started from the activity of the NftSearchFragment in viewModel.
 */
package app.binding;

import android.content.Intent;
import android.view.View;

import com.quarovia.depoc.views.activities.ProfileActivity;
import com.quarovia.depoc.views.activities.ScanQrActivity;

import app.nft.NftSearchFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public NftSearchFragment viewModel;
    public final int type;

    public NavigationClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // viewModel must be set, and attached to an activity, before any click. Every type other
        // than 0 takes the scan path, with SCAN_QR_TYPE set to SCAN_NFT.
        switch (this.type) {
            case 0:
                Intent profileIntent = new Intent(viewModel.getActivity(), ProfileActivity.class);
                viewModel.getActivity().startActivity(profileIntent);
                return;
            default:
                Intent scanIntent = new Intent(viewModel.getActivity(), ScanQrActivity.class);
                scanIntent.putExtra("SCAN_QR_TYPE", "SCAN_NFT");
                viewModel.getActivity().startActivity(scanIntent);
                return;
        }
    }
}
